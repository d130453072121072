/*
 * Immutable feed record in which every field is nullable and may be absent.
 */
package com.elneren.remotedevice.cmd

data class FeedRecordModel(
    val date:String?,
    val type:Int?,
    val weight:Int?
)
