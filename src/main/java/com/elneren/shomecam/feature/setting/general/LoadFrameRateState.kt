/*
 * Loads a device's frame-rate settings and turns each numeric level into a display label. The
 * fetch runs on the caller's dispatcher, then the backing values and their observable labels are
 * all written on the main thread.
 */
package com.elneren.shomecam.feature.setting.general

import com.elneren.shomecam.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GeneralSettingViewModel.loadFrameRateState(did: String) {
    val moel = deviceRepository.getFrameRate(did).getOrNull()
    withContext(Dispatchers.Main) {
        // A failed fetch or a null model falls back to 2, 1 and 2, which show as middle, low and
        // middle.
        _frameRateValue = moel?.frameRate ?: 2
        _nightViewFrameValue = moel?.nFrameRate ?: 1
        _rateValue = moel?.rate ?: 2

        // Any level outside the mapped cases shows an empty label.
        frameOb.set(
            when (_frameRateValue) {
                1 -> appContext.getString(R.string.frame_rate_low)
                2 -> appContext.getString(R.string.frame_rate_middle)
                3 -> appContext.getString(R.string.frame_rate_high)
                else -> ""
            }
        )

        nightViewFrameOb.set(
            when (_nightViewFrameValue) {
                1 -> appContext.getString(R.string.frame_rate_low)
                // Night view has only two levels, so 2 means high here rather than middle.
                2 -> appContext.getString(R.string.frame_rate_high)
                else -> ""
            }
        )

        rateOb.set(
            when (_rateValue) {
                1 -> appContext.getString(R.string.frame_rate_low)
                2 -> appContext.getString(R.string.frame_rate_middle)
                3 -> appContext.getString(R.string.frame_rate_high)
                else -> ""
            }
        )
    }
}
