package com.elneren.shomecam.feature.setting.contact

/**
 * The phone, app and camera details that the contact page copies, DES-encrypted as JSON, for
 * customer service.
 */
class ContactCustomerServiceModel {
    var did: String = ""
    var phoneModel: String = ""
    var phoneSysVersion: String = ""
    var appVersion: String = ""
    var productNameFwVer: String = ""
    var product: Int = 0
    var factory: String = ""
    var chipSensor: String = ""
    var cloudAk: String = ""
    var cloudBuyType: Int? = null
    var cloudEnd: String = ""
    var cloudOssDays: Int? = null
}
