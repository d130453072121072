/*
 * Reply to adding a camera at the push server: status and result text.
 */
package com.zw.pushcore.http

data class NetworkDevAddCyPushResponseModel(
    val status: String,
    val result: String
)
