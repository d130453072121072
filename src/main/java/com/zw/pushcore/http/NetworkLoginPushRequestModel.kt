package com.zw.pushcore.http

/**
 * app_id is the camera's p2pId and app_key its devKey; the later requests of this camera carry the
 * sign that the login returns.
 */
data class NetworkLoginPushRequestModel(
    val app_id: String,
    val app_key: String
)
