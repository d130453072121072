package com.elneren.shomecam.feature.addDevice

import androidx.databinding.ObservableField
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject

/**
 * The home Wi-Fi the camera is to join, as typed or picked on the screen.
 */
class ConnectWifiViewModel @Inject constructor(
    val preferencesUtils: PreferencesUtils,
    val logManager: LogManager,
) : BaseViewModel() {
    val etName = ObservableField("")
    val etPwd = ObservableField("")
}
