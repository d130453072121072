package com.elneren.shomecam.core.utils.wifi

/**
 * One network of the phone's Wi-Fi scan; frequency in MHz.
 */
data class CyWifiBean(
    val wifiName: String,
    val bssid: String,
    val frequency: Int,
)
