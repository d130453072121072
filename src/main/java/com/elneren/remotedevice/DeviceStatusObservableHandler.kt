/*
 * Filters status events tagged with an id down to one device, and calls onDeviceStatusOffline only
 * when that device's status is offline.
 */
package com.elneren.remotedevice

internal fun DeviceStatusObservable.handleDeviceStatus(
    deviceId: String,
    pair: Pair<String, DeviceStatusModel>
) {
    val (id, status) = pair
    if (id == deviceId) {
        with(status) {
            when (this.status) {
                DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE -> onDeviceStatusOffline()
                else -> {}
            }
        }
    }
}
