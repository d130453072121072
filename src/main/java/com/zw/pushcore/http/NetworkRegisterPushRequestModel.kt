package com.zw.pushcore.http

import org.json.JSONObject

/**
 * Everything one push registration needs: the camera (p2pId, devKey, devName) and the phone's
 * push service (manufacturer, pushParams) and app.
 */
data class NetworkRegisterPushRequestModel(
    val p2pId: String,
    val devKey: String,
    val devName: String,
    val manufacturer: String,
    val pushParams: JSONObject,
    val appId: String,
    val openCount: String,
    val appVersion: String,
    val appName: String
)
