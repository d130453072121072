package com.elneren.shomecam.core.decoder

/** AAC 压缩帧 */
data class AacFrame(val ptsUs: Long, val data: ByteArray)
