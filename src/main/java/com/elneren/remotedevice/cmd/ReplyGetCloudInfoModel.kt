/*
 * Cloud info reply: a creation timestamp string, plus a day count defaulting to zero.
 */
package com.elneren.remotedevice.cmd

class ReplyGetCloudInfoModel(
    cmd: Int, result: Int,
    val creatTime: String? = null, // 时间戳
    val days: Int = 0, // 云的天数
) :
    BaseReplyHeader(cmd, result) {
}
