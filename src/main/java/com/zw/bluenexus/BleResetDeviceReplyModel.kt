/*
 * Holds two strings and a nullable integer result, compared by value.
 */
package com.zw.bluenexus

data class BleResetDeviceReplyModel(
    val pro: String,
    val did: String,
    val result: Int?
)
