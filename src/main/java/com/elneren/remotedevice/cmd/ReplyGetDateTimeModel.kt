package com.elneren.remotedevice.cmd

/**
 * Every field defaults to null, so callers must handle a reply that lacks any of these settings.
 */
class ReplyGetDateTimeModel(
    cmd: Int,
    result: Int,
    var ntpSwitch: Int? = null, // 1:打开 0:关闭
    var dstSwitch: Int? = null, // 1:打开 0:关闭
    var timeZone: Int? = null, // 时区
    var time: Int? = null, // 时间
    var ntpServer: String? = null, // ntp服务
) :
    BaseReplyHeader(cmd, result) {
}
