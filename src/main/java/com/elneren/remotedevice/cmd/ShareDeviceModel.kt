/*
 * Value holder whose generated equals and copy cover all eight fields; only expiredTime, appName
 * and ppSvr are mutable.
 */
package com.elneren.remotedevice.cmd

data class ShareDeviceModel(
    val did: String,
    val deviceName: String,
    val shareUser: String,
    val sharePwd: String,
    val shareAuth: Int, var expiredTime: Long,
    var appName: String, var ppSvr: String
)
