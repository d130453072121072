/*
 * Holds one recorded frame: its byte arrays, an optional Bitmap, its size, type and channel id.
 * equals, hashCode and toString are overridden so that ByteArrays are compared, hashed and printed
 * by content rather than by reference. secTime appears in toString only, so two beans that differ
 * only in secTime are equal.
 */
package com.elneren.shomecam.core.recorder

import android.graphics.Bitmap

/**
 * 一次pushUrl的视频录制，包含了头+帧率数据
 *
 */
data class VideoRecordBean(
    var length: ByteArray? = null,
    var time: ByteArray? = null,
    var picture: ByteArray? = null,
    var tspan: Int = 0,
    var bitmap: Bitmap? = null,
    var width: Int = 0,
    var height: Int = 0,
    var type: Int = 0, //2 视频帧, 1 视频帧+帧率
    var sensorId: Int = 0, //通道Id 0  摄像头 1-4  传感器
    var secTime: Int = 0,
) {
    /**
     * Both objects must have exactly the same class. Each array matches when both are null or when
     * both are non-null with equal contents. For example, length null against [1,2] returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoRecordBean

        if (length != null) {
            if (other.length == null) return false
            if (!length.contentEquals(other.length)) return false
        } else if (other.length != null) return false
        if (time != null) {
            if (other.time == null) return false
            if (!time.contentEquals(other.time)) return false
        } else if (other.time != null) return false
        if (picture != null) {
            if (other.picture == null) return false
            if (!picture.contentEquals(other.picture)) return false
        } else if (other.picture != null) return false
        if (tspan != other.tspan) return false
        if (bitmap != other.bitmap) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (type != other.type) return false
        if (sensorId != other.sensorId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array adds 0, and a null bitmap hashes to 0. For example, length=[1] gives
        // contentHashCode 31*1+1=32 as the starting value, before the 31-multiplier chain.
        var result = length?.contentHashCode() ?: 0
        result = 31 * result + (time?.contentHashCode() ?: 0)
        result = 31 * result + (picture?.contentHashCode() ?: 0)
        result = 31 * result + tspan
        result = 31 * result + bitmap.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + type
        result = 31 * result + sensorId
        return result
    }

    /**
     * Arrays print their elements through contentToString, and a null array prints as null.
     */
    override fun toString(): String {
        return "VideoRecordBean(length=${length?.contentToString()}, time=${time?.contentToString()}, " +
                "picture=${picture?.contentToString()}, tspan=$tspan, bitmap=$bitmap, width=$width, " +
                "height=$height, type=$type, sensorId=$sensorId, secTime=$secTime)"
    }
}
