/*
 * Reply header carrying restart time and cycle, both nullable and defaulting to 2 and 8.
 */
package com.elneren.remotedevice.cmd

class ReplyGetRestartTimeModel(
    cmd: Int,
    result: Int,
    var restartTime: Int? = 2,
    var restartCycle: Int? = 8
) : BaseReplyHeader(
    cmd,
    result
) {
    /**
     * Puts both fields back to the constructor defaults, replacing any null or other value.
     */
    fun initDefault() {
        restartTime = 2
        restartCycle = 8
    }
}
