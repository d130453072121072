/*
 * Reply header with humFrame and humTrack, both nullable and null by default.
 */
package com.elneren.remotedevice.cmd

class ReplyGetTrackModel(
    cmd: Int,
    result: Int, var humFrame: Int? = null, var humTrack: Int? = null,
) : BaseReplyHeader(cmd, result)
