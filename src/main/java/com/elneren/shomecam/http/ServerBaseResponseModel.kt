/*
 * Shared envelope with a status code, a message and a data payload whose type depends on the
 * endpoint.
 */
package com.elneren.shomecam.http

data class ServerBaseResponseModel<T>(
    val code: Int?,
    val msg: String?,
    val data: T
)
