/*
 * Feed plan reply; data holds the FeedPlanModel list and may be null.
 */
package com.elneren.remotedevice.cmd

class ReplyGetFeedPlansModel(
    cmd: Int,
    result: Int,
    val data: MutableList<FeedPlanModel>?,

    ) :
    BaseReplyHeader(cmd, result) {

}
