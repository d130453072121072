package com.elneren.shomecam.http

/**
 * orderInfo is the signed order string that Alipay's PayTask takes as it is.
 */
data class NetworkAliPayModel(
    val orderNo: String?,
    val orderInfo: String?
)
