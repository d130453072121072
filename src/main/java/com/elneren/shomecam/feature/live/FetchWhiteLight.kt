/*
 * Sets openWhiteLight true only when the camera reports status 1; a missing model or status counts
 * as 0. A failed result leaves the flag unchanged, and errors are only logged.
 */
package com.elneren.shomecam.feature.live

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CameraLiveViewModel.fetchWhiteLight() {
    try {
        val res = deviceRepository.getWhiteLight(did)
        if (res.isSuccess) {
            val model = res.getOrNull()
            val status = model?.status ?: 0
            openWhiteLight.set(status == 1)
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, instead of being logged by the
        // catch below.
        throw ex
    } catch (ex: Throwable) {
        logManager.logE("getWhiteLight failed: ${ex.message}")
    }
}
