package com.elneren.remotedevice.cmd

/**
 * Only idsvr becomes a property; cmd and result are plain constructor parameters.
 */
class ReplySetIdSvrModel(
    cmd: Int, result: Int, val idsvr: Int,
)
