/*
 * Reply carrying a p2p id and three server strings, all required and non-null.
 */
package com.elneren.remotedevice.cmd

class ReplyGetIdSvrModel(
    cmd: Int,
    result: Int,
    var p2pId: String,
    var p2pSvr: String,
    var loginSvr: String,
    var pushSvr: String,) :
    BaseReplyHeader(cmd, result) {
}
