package com.elneren.shomecam.http

/**
 * A web page the app shares to WeChat Moments; id names the topic it belongs to.
 */
data class GetShareMomentsModel(
    val id: Int,
    val title: String?,
    val detail: String?,
    val url: String?,
    val imageUrl: String?
)
