package com.elneren.shomecam.core.utils.onlanline

/**
 * A camera that answered the LAN search; sysmode 0x01 is a camera in AP mode.
 */
data class OnLanLineDevice(
    val strDeviceID: String,
    val sysmode: Int,
    val ip: String,
)
