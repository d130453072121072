/*
 * Immutable pairing input; the first six strings are required, and the five fields from region on
 * default to null.
 */
package com.zw.pairingnetwork

data class PairingModel(
    val pro:String,
    val ssid: String,
    val passwd: String,
    val did: String,
    val devDefPwd: String,
    val appCom: String,
   val region: String?=null,
   val resetDid: String?=null,
   val p2pSvr: String?=null,
   val loginSvr: String?=null,
    val pushSvr: String?=null
)
