package com.elneren.shomecam.feature.setting.general

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GeneralSettingViewModel.loadWhiteLightState(did: String) {
    if (!deviceRepository.supportWhiteLight(did)) {
        withContext(Dispatchers.Main) { hideWhiteLight() }
        return
    }

    // A failed fetch is not rethrown; showWhiteLight receives null instead.
    val model = deviceRepository.getWhiteLight(did).getOrNull()
    withContext(Dispatchers.Main) { showWhiteLight(model) }
}
