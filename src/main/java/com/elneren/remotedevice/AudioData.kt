package com.elneren.remotedevice

/**
 * One block of camera audio as it arrived: PCM samples or an AAC frame.
 */
class AudioData(val type: AudioType, val data: ByteArray)
