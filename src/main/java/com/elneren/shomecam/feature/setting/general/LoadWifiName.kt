/*
 * Loads the device's Wi-Fi SSID and publishes it on the main thread, or an empty name if the fetch
 * fails.
 */
package com.elneren.shomecam.feature.setting.general

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GeneralSettingViewModel.loadWifiName(did: String) {
    val wifiModel = deviceRepository.getWifi(did).getOrNull()
    withContext(Dispatchers.Main) {
        wifiNameOb.set(wifiModel?.ssid ?: "")
    }
}
