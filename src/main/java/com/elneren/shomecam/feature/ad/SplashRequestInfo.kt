package com.elneren.shomecam.feature.ad

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/**
 * 在请求开屏广告时使用
 */
class SplashRequestInfo : MediationSplashRequestInfo(
    "pangle",  //平台，"pangle"表示穿山甲
    "YOUR_SPLASH_CODE_ID", //广告位ID
    "YOUR_APP_ID",
    ""
)
