/*
 * Two pairing modes, BLUETOOTH and AP; their ordinals are 0 and 1.
 */
package com.zw.pairingnetwork

enum class PairingMode {
    BLUETOOTH,
    AP,
}
