package com.elneren.shomecam.core

import com.zw.cloudstorage.CloudStorageConfig

/**
 * Where the app's servers are. Each address keeps the app's own value unless the system property
 * "shomecam.server" names one server (such as "http://127.0.0.1:8080/"); that server then takes
 * every request, which is how runs and tests point the app at the local stand-in. CrashApplication
 * calls init() before anything is requested.
 */
object ServerSettings {
    const val SERVER_PROPERTY = "shomecam.server"

    const val BASE_URL = "https://app.example/"
    const val OTA_BASE_URL = "https://ota.example/"
    const val P2P_SERVER_BASE_URL = "https://p2p.example/"
    const val JSON_BASE_URL = "https://json.example/"
    const val PAY_URL = "https://pay.example/"
    const val CLOUD_STORAGE_URL = "https://cloud.example/"
    const val PING_URL = "http://ping.example/"
    const val PING_GG_URL = "http://ping-gg.example/"

    fun url(default: String): String =
        System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotEmpty() } ?: default

    fun init() {
        SdkConfig.init(url(BASE_URL), url(OTA_BASE_URL), url(P2P_SERVER_BASE_URL), url(JSON_BASE_URL))
        CloudStorageConfig.init(url(PAY_URL), url(CLOUD_STORAGE_URL))
    }
}
