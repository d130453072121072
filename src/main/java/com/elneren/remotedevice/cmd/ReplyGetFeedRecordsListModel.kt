/*
 * Feed record reply; data holds the FeedRecordModel list and may be null.
 */
package com.elneren.remotedevice.cmd

class ReplyGetFeedRecordsListModel(
    cmd: Int,
    result: Int,
    val data: MutableList<FeedRecordModel>?,
    ) :
    BaseReplyHeader(cmd, result) {

}
