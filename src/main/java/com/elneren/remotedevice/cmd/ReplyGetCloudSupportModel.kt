package com.elneren.remotedevice.cmd

/**
 * The Int fields default to 0, so 0 also stands for an omitted value; both product names may be
 * null.
 */
class ReplyGetCloudSupportModel(
    cmd: Int,
    result: Int,
    var flashOrTf: Int = 0, // 1:flash 2:TF 3:支持高清上传到云端（1M或2M码流触发录像）
    var uploadType: Int = 0, // 1:云 2:家庭云
    var isExistTf: Int = 0, // 1:有SD卡 0:无SD卡
    var supportNewUp: Int = 0, // 1:支持(app切换全志APK的设备搜索)(有BT有4G,且全志平台) 0:不支持
    var productName: String? = null,
    var fwVer: Int = 0,
    var productName4G: String? = null,
    var fwVer4G: Int = 0
) : BaseReplyHeader(cmd, result) {

}
