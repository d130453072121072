package com.elneren.remotedevice

/**
 * Result of a device's Wi-Fi configuration.
 */
data class ConfigWifiModel(val p2pId: String, val result: Int)
