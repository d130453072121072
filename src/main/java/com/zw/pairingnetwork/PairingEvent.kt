/*
 * Immutable pairing event carrying state, code, message and did; model defaults to null.
 */
package com.zw.pairingnetwork

data class  PairingEvent(
    val state: PairingState,
    val code: Int,
    val message: String,
    val did: String,
    val model: BaseDeviceBleReplyModel? = null
)
