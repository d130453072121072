package com.elneren.remotedevice

internal suspend fun DeviceRepository.cacheAttribute(device: Device, did: String) {
    val r1 = device.getAttribute()
    // A failed fetch logs nothing and leaves the cached attribute unchanged.
    if (r1.isSuccess) {
        val data = r1.getOrThrow()
        logManager.logD("$did - attr update cached")
        deviceCache.putAttribute(did, data)
    }
}
