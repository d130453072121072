/*
 * Mutable PIR alarm settings reply whose defaults are enable 0, sensitivity 1, push 0, and 180 for
 * delay and video time.
 */
package com.elneren.remotedevice.cmd

class ReplyGetAlarmModel(
    cmd: Int,
    result: Int,
    var pirenable:Int=0,
    var pirsensitive:Int=1,
    var pirDelayTime:Int=180,
    var pirPush:Int=0,
    var pirvideotime:Int=180
):BaseReplyHeader(cmd,result)
