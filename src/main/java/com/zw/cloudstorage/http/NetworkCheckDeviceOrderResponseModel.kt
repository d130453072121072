/*
 * One order of a device: its order number, product spuId and status.
 */
package com.zw.cloudstorage.http

data class NetworkCheckDeviceOrderResponseModel(
    val orderNo: String,
    val deviceId: String,
    val spuId: Int,
    val status: Int
)
