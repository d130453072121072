package com.elneren.shomecam.core.decoder

/** Makes the decoder threads that DecoderManager keeps, one per stream. */
class DecoderThreadFactory {
    fun createDecoderThread(
        decoderUUID: String,
        decoderToBitmapInterface: DecoderThread.DecoderToBitmapInterface
    ): DecoderThread = DecoderThread(decoderUUID, decoderToBitmapInterface)
}
