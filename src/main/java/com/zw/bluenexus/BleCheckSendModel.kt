package com.zw.bluenexus

/**
 * The ble_check request: the camera answers with its status.
 */
data class BleCheckSendModel(
    val appCom: String,
    val did: String,
    val pro: String = "ble_check",
)
