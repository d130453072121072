/*
 * Mutable reply holder; every field has a default, so a no-argument constructor exists.
 */
package com.zw.pairingnetwork

data class BaseDeviceBleReplyModel(
    var pro : String = "",
    var did : String = "",         // 设备ID
    var status : Int=0,
    var frequency:Int=2,
    var idsvr:Int?=0)
