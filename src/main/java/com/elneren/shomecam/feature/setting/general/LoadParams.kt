/*
 * Fetches a device's ICUT support and all its parameters, posts the rotation/mirror value as a
 * one-shot Event, then switches to the main thread to update the ICUT flag, the stored night-view
 * value and its label.
 */
package com.elneren.shomecam.feature.setting.general

import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GeneralSettingViewModel.loadParams(did: String) {
    val showICUT = deviceRepository.supportICUT(did)
    val paramModel = deviceRepository.getAllParams(did).getOrNull()
    // A failed params fetch posts 0.
    rotMirLD.postValue(Event(paramModel?.rotmir ?: 0))
    withContext(Dispatchers.Main) {
        showICUTOB.set(showICUT)

        // A value outside 0..2 gives an empty label.
        nightViewV = paramModel?.icut ?: 0
        nightViewNameOb.set(
            when (nightViewV) {
                0 -> appContext.getString(R.string.night_view_off)
                1 -> appContext.getString(R.string.night_view_on)
                2 -> appContext.getString(R.string.night_view_auto)
                else -> ""
            }
        )
    }
}
