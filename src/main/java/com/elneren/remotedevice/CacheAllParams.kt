/*
 * Fetches every parameter from the device and caches it under did; a failed result leaves the
 * cache unchanged.
 */
package com.elneren.remotedevice

internal suspend fun DeviceRepository.cacheAllParams(device: Device, did: String) {
    val result = device.getAllParams()
    if (result.isSuccess) {
        val data = result.getOrThrow()
        logManager.logD("$did - params update cached")
        deviceCache.putParams(did, data)
    }
}
