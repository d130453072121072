package com.elneren.remotedevice.cmd.requestSys

import com.elneren.shomecam.core.utils.log.LogManager
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * Sends requests over the P2P session of one camera.
 */
class NativeCommandSender(
    private val p2pId: String,
    private val logManager: LogManager
) : DeviceCommandSender {
    override fun sendCommand(json: String) {
        val ret = NativeCaller.TransferMessage(p2pId, json, 0)
        // The request itself holds the password, so only the outcome is logged.
        if (ret < 0) logManager.logE("TransferMessage $p2pId failed: $ret")
    }
}
