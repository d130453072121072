/*
 * Plays a stream of AAC frames. start() arms playback, and decode() builds a MediaCodec on first
 * use, queues each frame's payload and drains the decoded PCM into an AudioTrack made from the
 * codec's output format. stop() tears both down. All three share the object's lock, so release
 * never runs in the middle of a decode. An exception while decoding also releases both, and the
 * next frame then rebuilds the codec.
 */
package com.elneren.shomecam.core.decoder

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import com.elneren.shomecam.core.utils.log.LogManager
import java.nio.ByteBuffer

/**
 * Plays the camera's AAC audio: each [decode] call takes one AAC frame (with or without its ADTS
 * header), decodes it through MediaCodec and writes the PCM to an AudioTrack. The decoder is set up
 * from the first frame's ADTS header, or as 8 kHz mono AAC-LC when the frames come without one.
 */
class AACAudioPlayer(private val logManager: LogManager) {

    private var codec: MediaCodec? = null
    private var audioTrack: AudioTrack? = null
    /**
     * Input timestamp in microseconds. release resets it to 0, so a rebuilt codec starts again
     * from zero.
     */
    private var presentationTimeUs = 0L
    private var sampleRate = 8000
    @Volatile private var playing = false

    @Synchronized
    fun start() {
        playing = true
    }

    @Synchronized
    fun stop() {
        playing = false
        release()
    }

    @Synchronized
    fun decode(data: ByteArray, offset: Int, len: Int) {
        // Empty frames, frames outside the array, and any that arrive before start() or after
        // stop() are dropped without touching the codec.
        if (!playing || len <= 0 || offset < 0 || offset + len > data.size) return
        try {
            val headerLength = adtsHeaderLength(data, offset, len)
            // The codec is built once, from whichever frame arrives first, so that frame's header
            // (or its absence) fixes the format until release.
            val codec = codec ?: createCodec(data, offset, headerLength).also { codec = it }
            val index = codec.dequeueInputBuffer(TIMEOUT_US)
            // If no input buffer frees up within TIMEOUT_US the frame is lost, but output is still
            // drained below.
            if (index >= 0) {
                val input = codec.getInputBuffer(index) ?: return
                input.clear()
                val size = len - headerLength
                // A payload too big for the buffer is dropped, yet the buffer must be queued back,
                // here empty, or the codec keeps waiting on that slot.
                if (size > input.remaining()) {
                    codec.queueInputBuffer(index, 0, 0, presentationTimeUs, 0)
                    return
                }
                input.put(data, offset + headerLength, size)
                codec.queueInputBuffer(index, 0, size, presentationTimeUs, 0)
                // Each AAC frame holds 1024 samples, so at 8000 Hz the timestamp moves by 1024 ×
                // 1,000,000 / 8000 = 128,000 µs.
                presentationTimeUs += 1024L * 1_000_000 / sampleRate
            }
            drainOutput(codec)
        } catch (e: Exception) {
            logManager.logE("AACAudioPlayer: ${e.message}")
            release()
        }
    }

    private fun createCodec(data: ByteArray, offset: Int, headerLength: Int): MediaCodec {
        // Without a header the defaults are object type 2, index 11 of SAMPLE_RATES (8000 Hz) and
        // one channel.
        var profile = 2
        var rateIndex = SAMPLE_RATES.indexOf(8000)
        var channels = 1
        if (headerLength > 0) {
            // ADTS byte 2 holds the profile in bits 7–6 (object type is profile + 1), the rate
            // index in bits 5–2 and the top channel bit in bit 0. Byte 3 holds the lower two
            // channel bits in bits 7–6. Example: bytes 0x6C, 0x40 give type 2, index 11 (8000 Hz)
            // and one channel. An index of 13 to 15 has no SAMPLE_RATES entry and throws, which
            // decode catches.
            profile = ((data[offset + 2].toInt() shr 6) and 0x3) + 1
            rateIndex = (data[offset + 2].toInt() shr 2) and 0xf
            channels = ((data[offset + 2].toInt() and 0x1) shl 2) or ((data[offset + 3].toInt() shr 6) and 0x3)
        }
        sampleRate = SAMPLE_RATES[rateIndex]
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels)
        // AudioSpecificConfig: object type, sample rate index, channel configuration.
        val config = (profile shl 11) or (rateIndex shl 7) or (channels shl 3)
        // With the example values, (2 shl 11) or (11 shl 7) or (1 shl 3) = 0x1588, so csd-0 holds
        // the bytes 0x15, 0x88.
        format.setByteBuffer("csd-0", ByteBuffer.wrap(byteArrayOf((config shr 8).toByte(), config.toByte())))
        return MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC).apply {
            try {
                configure(format, null, null, 0)
                start()
            } catch (e: Exception) {
                // A codec that fails to configure or start is released before the error goes up to
                // decode.
                release()
                throw e
            }
        }
    }

    private fun drainOutput(codec: MediaCodec) {
        val info = MediaCodec.BufferInfo()
        // Loops until no output is ready within TIMEOUT_US. A format change replaces the
        // AudioTrack, and draining then goes on.
        while (true) {
            val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                createTrack(codec.outputFormat)
                continue
            }
            if (index < 0) return
            // Output can arrive before any format-change notice; the track is then made from the
            // current output format.
            val track = audioTrack ?: createTrack(codec.outputFormat)
            if (info.size > 0) {
                val pcm = ByteArray(info.size)
                codec.getOutputBuffer(index)?.apply { position(info.offset) }?.get(pcm)
                track.write(pcm, 0, pcm.size)
            }
            // Every dequeued buffer is handed back, empty ones too.
            codec.releaseOutputBuffer(index, false)
        }
    }

    private fun createTrack(format: MediaFormat): AudioTrack {
        // The old track is released first, so a format change never leaves two tracks alive.
        audioTrack?.release()
        val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channelMask = if (format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) > 1) {
            AudioFormat.CHANNEL_OUT_STEREO
        } else {
            AudioFormat.CHANNEL_OUT_MONO
        }
        val minSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer is at least sampleRate bytes. At 8000 Hz with 16-bit mono that is 8000 / (2 ×
        // 8000), half a second of sound.
        return AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelMask)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .build()
            )
            .setBufferSizeInBytes(maxOf(minSize, sampleRate))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
            .also {
                it.play()
                audioTrack = it
            }
    }

    private fun release() {
        try {
            codec?.stop()
            codec?.release()
            audioTrack?.stop()
        } catch (e: IllegalStateException) {
            logManager.logW("AACAudioPlayer release: ${e.message}")
        }
        // The track is released and all fields reset even when stopping throws, so the next decode
        // starts with a fresh codec and track.
        audioTrack?.release()
        codec = null
        audioTrack = null
        presentationTimeUs = 0
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
        val SAMPLE_RATES = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

        /** 7, or 9 with a CRC, when the frame starts with an ADTS header; else 0. */
        fun adtsHeaderLength(data: ByteArray, offset: Int, len: Int): Int {
            // An ADTS header starts with twelve 1 bits: 0xFF, then a byte whose high four bits are
            // set.
            if (len < 7 || data[offset] != 0xFF.toByte() || (data[offset + 1].toInt() and 0xF0) != 0xF0) return 0
            // Bit 0 of the second byte is 1 when no CRC follows, so 0xF1 gives 7 and 0xF0 gives 9.
            // A frame no longer than its header is treated as having no header.
            val headerLength = if ((data[offset + 1].toInt() and 0x01) == 0) 9 else 7
            return if (len > headerLength) headerLength else 0
        }
    }
}
