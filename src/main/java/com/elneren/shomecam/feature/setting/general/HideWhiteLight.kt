/*
 * Clears the view model's white-light visibility flag; showWhiteLight sets it again.
 */
package com.elneren.shomecam.feature.setting.general

internal fun GeneralSettingViewModel.hideWhiteLight() {
    showWLOB.set(false)
}
