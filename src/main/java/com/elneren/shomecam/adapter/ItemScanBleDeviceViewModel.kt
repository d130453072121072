/*
 * Row model for one BleDevice: at construction device.name goes through StringAndDateUtil.mapDid,
 * and the pair's first and second fill devName and devId.
 */
package com.elneren.shomecam.adapter

import androidx.databinding.ObservableField
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import com.elneren.shomecam.core.utils.string.StringAndDateUtil

class ItemScanBleDeviceViewModel(val device: BleDevice) {
    val devName = ObservableField<String>("")
    val devId = ObservableField<String>("")

    init {
        StringAndDateUtil.mapDid(device.name).also {
            devName.set(it.first)
            devId.set(it.second)
        }
    }
}
