package com.zw.cloudstorage.palyer

import android.graphics.Bitmap
import com.elneren.shomecam.core.decoder.CustomBufferData
import kotlinx.coroutines.flow.Flow

/**
 * The player's outputs: decoded pictures of lens 1, lens 2 and any other decoder, and the audio
 * packets in playing order.
 */
class CloudPlayerProcessors(
    val cloudVideoDataProcessor1: Flow<Bitmap>,
    val cloudVideoDataProcessor2: Flow<Bitmap>,
    val cloudVideoDataProcessor3: Flow<Bitmap>,
    val cloudAudioDataProcessor: Flow<CustomBufferData>
)
