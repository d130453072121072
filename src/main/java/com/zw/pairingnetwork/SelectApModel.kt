/*
 * Immutable ssid and MAC address pair; data-class equality compares both strings.
 */
package com.zw.pairingnetwork

data class SelectApModel(
    val ssid: String,
    val macAddress: String)
