/*
 * Reply to registering this phone for a camera's pushes: status and result.
 */
package com.zw.pushcore.http

data class NetworkRegisterAppResponseModel(
    val status: String,
    val result: String
)
