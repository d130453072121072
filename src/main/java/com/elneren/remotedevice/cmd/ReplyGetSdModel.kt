package com.elneren.remotedevice.cmd

/**
 * Desc: 设备SD卡信息
 * @property total 总大小 MB
 * @property free 剩余空间 MB
 * @property sdstatu SD卡状态 0 正式 1 没卡 2 初始化 3 不支持分区 4 错误
 * @property recMode 录制模式 0 未设置 1 正常录像 2 警戒录像 3 手动插入 4 全天录像  5 报警录像 6 定时录像
 * @property coverage sd卡占用百分比
 */
class ReplyGetSdModel(
    cmd: Int,
    result: Int,
    var total: Long = 0,
    var free: Long = 0,
    var sdstatu: Int = 0,
    var recMode: Int = 0,
    var coverage: Int = 0,
    var isShowCapacity: Int = 0
) : BaseReplyHeader(
    cmd, result
)
