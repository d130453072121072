/*
 * Holds the same two strings as the base reply, plus nullable status.
 */
package com.zw.bluenexus

data class BleCheckDeviceReplyModel(
    val pro: String,
    val did: String,
    val status: Int?
)
