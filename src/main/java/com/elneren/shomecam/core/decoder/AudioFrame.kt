package com.elneren.shomecam.core.decoder

/** PCM 音频帧 */
data class AudioFrame(val ptsUs: Long, val pcmData: ByteArray)
