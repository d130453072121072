package com.elneren.shomecam.core.utils.bluetooth

/**
 * One step of a BLE link. For READ_DATA_SUCCEED the message is the whole message the device sent;
 * BLE_CLOSE carries the code -13.
 */
data class BluetoothEvent(
    val state: BluetoothState,
    val message: String = "",
    val code: Int = 0,
)
