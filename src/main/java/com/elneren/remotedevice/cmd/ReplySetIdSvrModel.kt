package com.elneren.remotedevice.cmd

/**
 * The set-id-server reply: its header, and idsvr, the code that tells what the camera applied.
 */
class ReplySetIdSvrModel(
    cmd: Int, result: Int, val idsvr: Int,
) : BaseReplyHeader(cmd, result)
