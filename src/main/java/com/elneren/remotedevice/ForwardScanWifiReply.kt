package com.elneren.remotedevice

/**
 * Same forwarding as forwardCommandReply, so both reply paths share one handler.
 */
internal suspend fun Device.forwardScanWifiReply(msg: String) {
    requestQueueManager.handleResponse(msg)
}
