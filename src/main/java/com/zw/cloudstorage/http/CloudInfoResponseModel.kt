package com.zw.cloudstorage.http

/**
 * 响应中的 data 字段
 */
data class CloudInfoResponseModel(
    val cloudType: Int,
    val encryptedData: String,
    val keySeed: String
)
