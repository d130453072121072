package com.zw.bluenexus

/**
 * A bare BLE request (ble_reset, ble_restart) for one camera.
 */
data class BleCheckBaseSendModel(
    val pro: String,
    val did: String,
)
