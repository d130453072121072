/*
 * Watches pairs of device id and status, and when the id equals the activity's did and the status
 * is anything but online, it shows an offline toast and sends the activity to its first page.
 */
package com.elneren.shomecam.feature.setting.alarm

import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.remotedevice.DeviceStatusModel
import com.elneren.shomecam.R
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceStatusCollector(private val activity: SettingAlarmActivity) :
    FlowCollector<Pair<String, DeviceStatusModel>> {
    override suspend fun emit(value: Pair<String, DeviceStatusModel>) {
        if (value.first == activity.did && value.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
            //断开
            val str = activity.getString(R.string.device_status_offline)
            activity.showToast(str)
            activity.gotoFirstPage()
        }
    }
}
