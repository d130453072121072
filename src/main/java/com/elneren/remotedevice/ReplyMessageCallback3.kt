package com.elneren.remotedevice

/**
 * Same forwarding as replyMessageCallback1, so both reply paths share one handler.
 */
internal suspend fun Device.replyMessageCallback3(msg: String) {
    requestQueueManager.handleResponse(msg)
}
