package com.zw.cloudstorage.http

/**
 * status is 1 once the order is paid, 0 while it is not.
 */
data class NetworkOrderStatusResponseModel(
    val orderNo: String,
    val status: Int
)
