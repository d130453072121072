/*
 * Passes a raw reply message unchanged to the device's request queue manager.
 */
package com.elneren.remotedevice

internal suspend fun Device.forwardCommandReply(msg: String) {
    requestQueueManager.handleResponse(msg)
}
