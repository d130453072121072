package com.elneren.remotedevice.cmd

/**
 * Unlike the other fields, which default to null, sdstatu defaults to 1 and fakeTf to 0.
 */
class ReplyGetParamsModel(
    cmd: Int,
    result: Int,
    var icut: Int? = null,  // 自动曝光
    var online: Int? = null,// SD卡是否打开 1打开
    var rotmir: Int? = null,// 水平翻转开关
    var stream: Int? = null,// 图像质量
    var deviceName: String? = null,// 设备名称
    var sdstatu: Int? = 1, // 是否有sd卡
    var fakeTf: Int? = 0 // 假TF

    ) : BaseReplyHeader(cmd, result) {

}
