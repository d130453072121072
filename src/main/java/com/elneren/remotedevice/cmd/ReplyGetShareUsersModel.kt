/*
 * Reply header plus a non-null list of DeviceUserModel entries.
 */
package com.elneren.remotedevice.cmd

class ReplyGetShareUsersModel(cmd: Int, result: Int, val data: List<DeviceUserModel>) :
    BaseReplyHeader(cmd, result)
