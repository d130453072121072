package com.elneren.shomecam.core.decoder

import java.util.concurrent.ConcurrentHashMap

/**
 * The running decoders, by key: "<p2pId>-<lens 1..n>-" for live and SD playback,
 * "cloud-<did>-<1|2>-" for cloud playback. Each key's Bitmaps reach its DecoderToBitmapInterface
 * under its decoder UUID, which is the key unless another is given.
 */
object DecoderManager {
    private val decoderThreadFactory = DecoderThreadFactory()
    private val decoders = ConcurrentHashMap<String, DecoderThread>()

    fun getOrCreateDecoder(
        key: String,
        decoderToBitmapInterface: DecoderThread.DecoderToBitmapInterface,
        decoderUUID: String = key
    ): DecoderThread = decoders.computeIfAbsent(key) {
        decoderThreadFactory.createDecoderThread(decoderUUID, decoderToBitmapInterface)
    }.also { it.decoderToBitmapInterface = decoderToBitmapInterface }

    fun startDecoder(key: String) {
        decoders[key]?.startDecoding()
    }

    fun startDecoder(
        key: String,
        decoderToBitmapInterface: DecoderThread.DecoderToBitmapInterface,
        decoderUUID: String
    ) {
        getOrCreateDecoder(key, decoderToBitmapInterface, decoderUUID).startDecoding()
    }

    /** Frames for a key with no started decoder are dropped. */
    fun addVideoData(key: String, data: ByteArray, frameType: Int, len: Int, h264or265: Int) {
        decoders[key]?.addVideoData(data, frameType, len, h264or265)
    }

    fun destroyDecoder(key: String) {
        decoders.remove(key)?.stopDecoding()
    }
}
