/*
 * Reply header with one integer status, 0 when the constructor gets none.
 */
package com.elneren.remotedevice.cmd

class ReplyGetWhiteLightModel(
    cmd: Int,
    result: Int,
    var status: Int = 0
) : BaseReplyHeader(
    cmd,
    result
)
