/*
 * Immutable holder for an ssid and bssid; equality and hashing use both fields.
 */
package com.zw.pairingnetwork

data class ApModel(
    val ssid:String,
    val bssid:String
)
