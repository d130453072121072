/*
 * Request body carrying a device id and the code to activate for it.
 */
package com.zw.cloudstorage.http

data class NetworkActivateCodeRequestModel(
    val deviceId: String,
    val code: String
)
