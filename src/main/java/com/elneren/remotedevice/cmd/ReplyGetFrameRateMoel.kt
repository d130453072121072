/*
 * Frame rate reply: all three values are non-null Ints without defaults, so each must be supplied.
 */
package com.elneren.remotedevice.cmd

class ReplyGetFrameRateMoel(
    cmd: Int,

    result: Int,
    var frameRate: Int,// 帧率
    var nFrameRate: Int, // 帧率是否可用
    var rate: Int  //  码率是否可用
) : BaseReplyHeader(cmd, result) {
}
