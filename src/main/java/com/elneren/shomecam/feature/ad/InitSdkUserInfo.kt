package com.elneren.shomecam.feature.ad

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment

class InitSdkUserInfo: MediationConfigUserInfoForSegment() {
    override fun getUserId(): String {
        return "mediation_user_id" // ToDo: user id of your app
    }
}
