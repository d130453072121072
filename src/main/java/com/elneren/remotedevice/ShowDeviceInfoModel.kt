/*
 * Mutable holder of device identity, firmware, chip and cloud subscription details, with three
 * nullable ints.
 */
package com.elneren.remotedevice

data class ShowDeviceInfoModel(
    var did: String,
    var factory: String,
    var product: Int?,
    var productNameFwVer: String,
    var chipSensor: String,
    var cloudAk: String,
    var cloudEnd: String,
    var cloudBuyType: Int?,
    var cloudCycleDays: Int?
)
