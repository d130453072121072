/*
 * Fetches the device attribute and caches it under did; a failed result is skipped without logging
 * or caching.
 */
package com.elneren.remotedevice

internal suspend fun DeviceRepository.cacheAttribute(device: Device, did: String) {
    val result = device.getAttribute()
    if (result.isSuccess) {
        val data = result.getOrThrow()
        logManager.logD("$did - attr update cached")
        deviceCache.putAttribute(did, data)
    }
}
