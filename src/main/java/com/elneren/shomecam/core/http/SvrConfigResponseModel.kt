package com.elneren.shomecam.core.http

/**
 * SvrConfigResponseModel
 *
 */
data class SvrConfigResponseModel(
    val pushIp: String,
    val pushPort: Int,
    var p2pStr: String?,
    var newDeviceId: String?
)
