package com.elneren.remotedevice.cmd

/**
 * cmd 210: the device announces the SD file it now plays back.
 */
class ReplyPushPlayFile(cmd: Int, result: Int, val fileName: String) : BaseReplyHeader(cmd, result)
