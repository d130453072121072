package com.zw.cloudstorage.http

/**
 * A cloud plan on sale: buyType and cloudCycleDays are what a camera holds once it is bought.
 */
data class NetworkProductResponseModel(
    val spuId: Int,
    val name: String?,
    val price: String?,
    val buyType: Int,
    val cloudCycleDays: Int
)
