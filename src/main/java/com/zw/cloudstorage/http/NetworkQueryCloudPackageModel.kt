package com.zw.cloudstorage.http

/**
 * serverTime is the server's clock in epoch seconds, endTime the plan's end as
 * "yyyy-MM-dd HH:mm:ss".
 */
data class NetworkQueryCloudPackageModel(
    val serverTime: Long,
    val endTime: String,
    val buyType: Int,
    val cloudCycleDays: Int
)
