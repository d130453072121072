/*
 * Feeding plan entry whose planId is fixed while the schedule, weight and flags stay mutable.
 */
package com.elneren.remotedevice.cmd

data class FeedPlanModel(
    val planId: String,
    var weekDays: MutableList<Int>,
    var time: String,
    var weight: Int,
    var repeatType: Int,
    var enabled: Int
)
