package com.elneren.shomecam.core.http

/**
 * The newest firmware for a product: the camera fetches downloadUrl and checks it against fileMd5.
 */
data class NetworkGetOtaInfoModel(
    val fileMd5: String,
    val downloadUrl: String,
    val version: String
)
