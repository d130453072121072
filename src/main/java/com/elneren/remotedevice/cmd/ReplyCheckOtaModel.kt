/*
 * Reply to an OTA check in which both sizes and the type default to null.
 */
package com.elneren.remotedevice.cmd

class ReplyCheckOtaModel(
    cmd: Int,
    result: Int,
    val all_size: Int?=null,
    val now_size:Int?=null,
    val type:Int?=null): BaseReplyHeader(cmd, result)
