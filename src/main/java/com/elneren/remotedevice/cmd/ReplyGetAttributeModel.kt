/*
 * Holds the reply to a device attribute query: cmd and result go to BaseReplyHeader, and each
 * capability field is a nullable var whose default is used when the constructor omits it.
 */
package com.elneren.remotedevice.cmd

/**
 * The String fields default to the text "null", not a null reference, so a null check won't catch
 * an omitted value; cloudCycleDays alone defaults to null.
 */
class ReplyGetAttributeModel(
    cmd: Int,
    result: Int,
    var factory: String? = "null",
    var product: Int? = 0,
    var lensCount: Int? = 1,
    var supCloudPB: Int? = 1,
    var supSdPB: Int? = 1,
    var supFeed: Int? = 0,
    var chip: String? = "null",
    var sensor: String? = "null",
    var speak: Int? = 0,
    var mic: Int? = 1,
    var supWL: Int? = 1,
    var supICUT: Int? = 1,
    var supPTZ: Int? = 0,
    var res: String? = "null",
    var cloud: Int? = 1,
    // 1-免费云：只显示录像日期
    // 2-试用云(app 不需要)：只显示剩余试用时间+ALBUM_buy_now
    // 3、连续包月云：云视频录像详情界面+AVS_my_membership
    // 4、连续包季/半年/包年云：云视频录像详情界面+ALBUM_my_renewal
    var cloudBuyType: Int? = 1,
    var cloudCycleDays: Int? = null,
    // 1:Supports checking third-party accounts;0: Checking third-party
    // accounts is not supported.
    var hta: Int? = 0,
    var cloudAk: String? = "null", var cloudEnd: String? = "null"
) : BaseReplyHeader(cmd, result)
