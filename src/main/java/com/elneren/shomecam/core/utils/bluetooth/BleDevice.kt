package com.elneren.shomecam.core.utils.bluetooth

/**
 * A BLE device seen by a scan: its advertised name (a camera advertises its device id) and its
 * address.
 */
data class BleDevice(
    val name: String,
    val macAddress: String,
)
