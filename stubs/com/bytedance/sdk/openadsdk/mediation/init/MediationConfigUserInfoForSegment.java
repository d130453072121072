// Stand-in for the ByteDance ad SDK's user info for mediation segments, extended by InitSdkUserInfo.
// No ad SDK is started.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    public String getUserId() {
        return "";
    }
}
