/*
 * Watches pairs of device id and status. When a pair is for the camera that the hosting
 * PlayBackActivity shows and its status is anything but online, it shows the offline toast and
 * returns to the first page. Pairs for other devices are ignored, and every non-online emission
 * for this camera repeats the toast and navigation.
 */
package com.elneren.shomecam.feature.playback.sd

import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.remotedevice.DeviceStatusModel
import com.elneren.shomecam.R
import com.elneren.shomecam.feature.playback.PlayBackActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Leaves playback for the first page once this camera is no longer online.
 */
internal class DeviceStatusCollector(private val fragment: SDTimelinePlaybackFragment) :
    FlowCollector<Pair<String, DeviceStatusModel>> {
    override suspend fun emit(value: Pair<String, DeviceStatusModel>) {
        // Throws if the fragment is not attached, or if its activity is not a PlayBackActivity.
        val activity = fragment.requireActivity() as PlayBackActivity
        if (value.first == activity.did && value.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
            activity.showToast(fragment.getString(R.string.device_status_offline))
            activity.gotoFirstPage()
        }
    }
}
