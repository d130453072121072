package com.zw.pushcore.http

/**
 * Registers this phone for the pushes of camera p2pId: manufacturer names the phone's push
 * service and pushParams (JSON text) that service's token.
 */
data class NetworkRegisterAppRequestModel(
    val p2pId: String,
    val manufacturer: String,
    val pushParams: String,
    val appId: String,
    val openCount: String,
    val appVersion: String,
    val appName: String
)
