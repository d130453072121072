/*
 * Same shape as the reset reply, but a separate type.
 */
package com.zw.bluenexus

data class BleRestartDeviceReplyModel (
    val pro: String,
    val did: String,
    val result: Int?
)
