/*
 * Reads the device's SD card status and, on the main thread, sets whether SD can be clicked and
 * which status text is shown.
 */
package com.elneren.shomecam.feature.setting.general

import com.elneren.shomecam.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GeneralSettingViewModel.loadSdStatus(did: String) {
    val sdModel = deviceRepository.getSd(did).getOrNull()
    withContext(Dispatchers.Main) {
        // Only status 0 turns clicking off; a failed fetch leaves it on.
        if (sdModel != null && sdModel.sdstatu == 0) {
            sdCanClick.set(false)
        } else {
            sdCanClick.set(true)
        }

        sdStatusOb.set(
            when (sdModel?.sdstatu) {
                0 -> appContext.getString(R.string.unplug_sd)
                1 -> appContext.getString(R.string.sd_status_fine)
                2 -> appContext.getString(R.string.sd_status_formating)
                3 -> appContext.getString(R.string.sd_status_broken)
                else -> ""
            }
        )
    }
}
