package com.elneren.remotedevice

/**
 * One network from a device's Wi-Fi scan. signal is a percentage; the UI raises weak values.
 */
data class WifiModel(val ssid: String, var signal: Int?, val encryption: Int?, val channel: Int)
