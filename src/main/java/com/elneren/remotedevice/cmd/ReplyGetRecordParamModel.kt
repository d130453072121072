package com.elneren.remotedevice.cmd

/**
 *
 * @property videoRecord 录像 1 开启 0 关闭
 * @property recordAudio 录音 1 开启 0 关闭
 * @property recordcov 循环录像
 * @property bitStream 码流 1 高清 0 标清
 * @property record_time 录像时长 秒
 */
class ReplyGetRecordParamModel(
    cmd: Int,
    result: Int,
    var recordcov: Int = 0,
    var record_time: Int = 300,
    var videoRecord: Int = 0,
    var recordAudio: Int = 0,
    var bitStream: Int? = 0,

    ) : BaseReplyHeader(cmd, result) {

}
