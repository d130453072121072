/*
 * Sets the white-light flag to visible, then stores the reported status and its matching label.
 */
package com.elneren.shomecam.feature.setting.general

import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel
import com.elneren.shomecam.R

internal fun GeneralSettingViewModel.showWhiteLight(model: ReplyGetWhiteLightModel?) {
    showWLOB.set(true)

    // A null model counts as status 2, which is shown as auto.
    whiteLightV = model?.status ?: 2

    whiteLightNameOb.set(
        when (whiteLightV) {
            0 -> appContext.getString(R.string.white_light_off)
            1 -> appContext.getString(R.string.white_light_on)
            2 -> appContext.getString(R.string.white_light_auto)
            else -> ""
        }
    )
}
