package com.elneren.remotedevice

internal suspend fun DeviceRepository.cacheAllParams(device: Device, did: String) {
    val r1 = device.getAllParams()
    // A failed fetch logs nothing and leaves the cached params unchanged.
    if (r1.isSuccess) {
        val data = r1.getOrThrow()
        logManager.logD("$did - params update cached")
        deviceCache.putParams(did, data)
    }
}
