package com.zw.pushcore.http

/**
 * status contains "ok" on success; result is then the sign, else the server's reason.
 */
data class NetworkLoginPushResponseModel(
    val status: String,
    val result: String
)
