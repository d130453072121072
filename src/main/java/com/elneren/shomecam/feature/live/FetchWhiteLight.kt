package com.elneren.shomecam.feature.live

internal suspend fun CameraLiveViewModel.fetchWhiteLight() {
    try {
        val res = deviceRepository.getWhiteLight(did)
        if (res.isSuccess) {
            val model = res.getOrNull()
            // A null model or status counts as 0, and only status 1 turns the light on.
            val status = model?.status ?: 0
            // A failed result leaves openWhiteLight unchanged.
            openWhiteLight.set(status == 1)
        }
    } catch (ex: Throwable) {
        logManager.logE("getWhiteLight failed: ${ex.message}")
    }
}
