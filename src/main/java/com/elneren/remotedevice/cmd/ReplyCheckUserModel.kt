/*
 * Reply to a user check that adds the admin flag, mode, type, checkstr, cloudKey, share authority
 * and connection settings to the header.
 */
package com.elneren.remotedevice.cmd

/**
 * Every parameter has a default, so it can be built with no arguments: cmd 100, result 0,
 * p2pChannel 8; only cloudKey can change afterwards.
 */
class ReplyCheckUserModel(cmd: Int = 100, result: Int = 0,
                          val admin: Int? = 0,
                          val mode: Int? = null,
                          val type:Int? = null,
                          val checkstr: String? = "",
                          var cloudKey:String?="",
                          val shareAuth:Int?=0,
                          val p2pChannel:Int?=8,
                          val isApMode:Int?=0,
                          val nowuser:String?="") : BaseReplyHeader(cmd, result)
