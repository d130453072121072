/*
 * Mutable record of one shared user; only the name, user and password are non-null.
 */
package com.elneren.remotedevice.cmd

data class DeviceUserModel(
    var shareName: String,
    var shareUser: String,
    var sharePwd: String,
    var shareAuth: Int?,
    var createTime: Long?,
    var isLogin: Int?,
    var lastLoginTime: Long?
)
