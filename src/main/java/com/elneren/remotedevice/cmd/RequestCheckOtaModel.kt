package com.elneren.remotedevice.cmd

/**
 * Starts a firmware update from the given files; progress comes back as cmd 406 replies.
 */
class RequestCheckOtaModel(
    user: String,
    pwd: String,
    val md5_path: String,
    val bin_path: String,
    val otaType: Int
) : BaseRequestHeader("check_ota", 406, user, pwd)
