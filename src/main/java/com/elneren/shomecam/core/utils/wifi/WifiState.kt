/*
 * Names four Wi-Fi connection states; WifiEvent pairs one with a message.
 */
package com.elneren.shomecam.core.utils.wifi

enum class WifiState {
    CONNECTING,
    CONNECT_SUCCEED,
    CONNECT_FAILED,
    DISCONNECTED,
}

data class WifiEvent(
    val state: WifiState,
    val message: String,
)
