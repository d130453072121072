package com.elneren.shomecam.feature.live

// Fetch feeder records; failures are only logged.
internal suspend fun CameraLiveViewModel.fetchFeederRecords() {
    // exceptionOrNull() is null on success, so only a failure has any effect here.
    val result = deviceRepository.getFeederRecords(did)
    result.exceptionOrNull()?.let { e ->
        logManager.logE("getFeederRecords failed: ${e.message}")
    }
}
