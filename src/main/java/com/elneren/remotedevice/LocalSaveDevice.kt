/*
 * Holds a saved device's login, identity, access and server settings, plus its user-check reply.
 */
package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.ReplyCheckUserModel

data class LocalSaveDevice(
    val user: String,
    val pwd: String,
    val p2pId: String,
    val name: String,
    val accessType: String,
    val serverConfig: String,
    val checkUserModel: ReplyCheckUserModel
)
