/*
 * Enumerates pairing stages and outcomes; ordinals follow declaration order, so PAIRING_PREPARE is
 * 0.
 */
package com.zw.pairingnetwork

enum class PairingState {
    PAIRING_PREPARE ,
    PAIRING_ALREADY,
    PAIRING_START,
    PAIRING_DOING,
    PAIRING_PRE_SUCCEED,
    PAIRING_SUCCEED,
    PAIRING_FAILED,
    PAIRING_TIMEOUT
}
