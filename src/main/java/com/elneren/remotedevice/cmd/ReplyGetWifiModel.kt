/*
 * Reply header with read-only ssid, signal, encryption and conmode, all nullable and null by
 * default.
 */
package com.elneren.remotedevice.cmd

class ReplyGetWifiModel(
    cmd: Int, result: Int,
    val ssid: String? = null, val signal: Int? = null, val encryption: Int? = null,
    val conmode: Int? = null,
) : BaseReplyHeader(cmd, result)
