/*
 * Enumerates the states a Bluetooth LE link reports, from connecting through closing or error.
 */
package com.elneren.shomecam.core.utils.bluetooth

enum class BluetoothState {
    CONNECTING,
    CONNECTED,
    SERVICES_DISCOVERED,
    CHARACTERISTIC_FOUNDED,
    MTU_CHANGED,
    WRITE_DATA_SUCCEED,
    READ_DATA_SUCCEED,
    DISCONNECTED,
    BLE_CLOSE,
    ERROR,
}
