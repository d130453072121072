package com.zw.pushcore

/**
 * The app's keys at the phone makers' push services that take them in code (the others read
 * theirs from the manifest). The services hand them to their SDKs at init.
 */
data class PushConfig(
    val huaweiAppId: String = "HUAWEI_APP_ID_PLACEHOLDER",
    val xiaomiAppId: String = "XIAOMI_APP_ID_PLACEHOLDER",
    val xiaomiAppKey: String = "XIAOMI_APP_KEY_PLACEHOLDER",
    val oppoAppKey: String = "OPPO_APP_KEY_PLACEHOLDER",
    val oppoAppSecret: String = "OPPO_APP_SECRET_PLACEHOLDER",
)
