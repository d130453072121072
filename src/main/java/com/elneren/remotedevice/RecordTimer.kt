/*
 * Publishes the formatted recording duration about once a second while the device records, then
 * resets it to an empty string.
 */
package com.elneren.remotedevice

import kotlinx.coroutines.delay

internal suspend fun DeviceRepository.recordTimer(device: Device) {
    while (device.isPhoneRecording) {
        val time = getTimeDesc(device.phoneRecordDuration)
        phoneRecordTime.set(time)
        logManager.logD("recording: $time")
        delay(1000)
    }
    phoneRecordTime.set("")
}
