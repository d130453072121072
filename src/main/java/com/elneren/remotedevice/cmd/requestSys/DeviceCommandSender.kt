package com.elneren.remotedevice.cmd.requestSys

/**
 * Carries one JSON request to the camera; the reply comes back through the message callbacks.
 */
interface DeviceCommandSender {
    fun sendCommand(json: String)
}
