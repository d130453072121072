package com.elneren.remotedevice.cmd

/**
 * Defaults such as alarmRecTime 60 apply only when the argument is omitted; every field can still
 * be null.
 */
class ReplyGetCloudParmsModel(
    cmd: Int, result: Int,
    var cloudSwitch: Int? = 1,// 云开关 1 打开  0 关闭
    var bitStream: Int? = 2,// 1:1M 2:2M 3:4M
    var cloudUploadType: Int? = 3,  // 1:触发录像上传 2:触发截图上传 3:手机APP 4:MQTT 5：酷狗
    var aovSpace: Int? = 2, // 1:无PIP画中画功能 2：有PIP画中画功能
    var audioRecord: Int? = 1, // 1: 音频录制
    var alarmRecTime: Int? = 60, // 报警录制时间
    var allRecTime: Int? = 180, // 录制时间

) :
    BaseReplyHeader(cmd, result) {

}
