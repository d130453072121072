package com.zw.pushcore.http

/**
 * Adds the camera app_id to the push server under its name.
 */
data class NetworkDevAddCyPushRequestModel(
    val app_id: String,
    val dev_name: String
)
