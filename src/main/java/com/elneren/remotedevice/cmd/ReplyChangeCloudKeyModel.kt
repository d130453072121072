/*
 * Reply to a cloud-key change that adds the cloudKey string to the shared cmd and result header.
 */
package com.elneren.remotedevice.cmd

class ReplyChangeCloudKeyModel(cmd: Int, result: Int,
                               val cloudKey:String)
    : BaseReplyHeader(cmd, result)
