package com.elneren.shomecam.core.http

/**
 * SvrConfigRequestModel
 *
 */
data class SvrConfigRequestModel(
    val appName: String,
    val deviceId: String,
    val region: String
)
