/*
 * Record list reply: only record_num is required, while page_size, has_more and record_names may
 * be null.
 */
package com.elneren.remotedevice.cmd

class ReplyGetRecordListModel(
    cmd: Int,
    result: Int,
    val record_num: Int,
    val page_size: Int?,
    val has_more: Int?,
    val record_names: MutableList<String>?,

    )  : BaseReplyHeader(cmd, result) {
}
