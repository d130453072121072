package com.elneren.remotedevice

import android.graphics.Bitmap
import com.elneren.shomecam.core.decoder.DecoderThread
import kotlinx.coroutines.flow.Flow

/**
 * One object both receives raw SDK frames and decoder bitmaps and exposes them as flows.
 */
interface DeviceInterface : DecoderThread.DecoderToBitmapInterface,
    DeviceMessageManager.VideoTransNewDecoderInterface {
    val audioDataFlow: Flow<AudioData>

    val videoDataFlows: List<Flow<Bitmap>>
    fun openDecoderThread()

    fun closeDecoderThread()

    fun currentStreamSizes(): List<String>

    fun getCameraCount(): Int
}
