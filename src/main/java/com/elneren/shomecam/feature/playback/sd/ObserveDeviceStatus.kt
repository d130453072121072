/*
 * Suspends collecting device statuses, handing each to DeviceStatusCollector for this fragment.
 */
package com.elneren.shomecam.feature.playback.sd

internal suspend fun SDTimelinePlaybackFragment.observeDeviceStatus() {
    mViewModel.deviceRepository.deviceStatusFlow.collect(DeviceStatusCollector(this))
}
