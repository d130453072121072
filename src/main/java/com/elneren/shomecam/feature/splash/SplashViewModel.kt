/*
 * Exposes an injected PreferencesUtils and LogManager as public properties and adds no methods or
 * state beyond what BaseViewModel provides.
 */
package com.elneren.shomecam.feature.splash

import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    val preferencesUtils: PreferencesUtils,
    val logManager: LogManager
): BaseViewModel() {

}
