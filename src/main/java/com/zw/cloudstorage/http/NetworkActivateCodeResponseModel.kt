/*
 * Reply to an activation: the device id and its endTime as text.
 */
package com.zw.cloudstorage.http

data class NetworkActivateCodeResponseModel(
    val deviceId: String,
    val endTime: String
)
