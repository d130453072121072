package com.elneren.shomecam.http

/**
 * A customer-service chat: contact is the WeChat corp id, url the chat's address.
 */
data class CustomerServiceResponseModel(
    val id: Int,
    val contact: String?,
    val url: String?
)
