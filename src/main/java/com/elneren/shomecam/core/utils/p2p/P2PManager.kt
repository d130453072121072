package com.elneren.shomecam.core.utils.p2p

import android.content.Context
import com.elneren.remotedevice.DeviceMessageBridge
import com.elneren.remotedevice.DeviceMessageManager
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * Starts and stops the P2P library and points its callbacks at DeviceMessageBridge.
 */
class P2PManager(private val context: Context, private val logManager: LogManager) {

    interface InitP2PCallback {
        fun initFinished()
    }

    /**
     * connectMode (0..6, prefs "connectMode") selects how the library reaches the cameras.
     */
    fun initP2P(scope: CoroutineScope, connectMode: Int, callback: InitP2PCallback) {
        scope.launch(Dispatchers.IO) {
            NativeCaller.SetAPICallbackContext(DeviceMessageBridge)
            val ret = NativeCaller.PPPPInitial(connectMode)
            logManager.logD("PPPPInitial($connectMode): $ret")
            callback.initFinished()
        }
    }

    fun exitP2P() {
        DeviceMessageManager.exitP2P()
    }
}
