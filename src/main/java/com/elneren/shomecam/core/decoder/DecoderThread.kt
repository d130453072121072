/*
 * Runs one video decoder on its own thread. Producers call addVideoData, which copies each frame
 * into a bounded queue. run() takes frames off the queue, builds the MediaCodec from the first key
 * frame, queues input and turns output into Bitmaps for the listener. startDecoding can start the
 * thread only once; stopDecoding clears the running flag and interrupts, and the thread releases
 * its codec itself on the way out. When the queue overflows or a frame cannot be fed, decoding
 * skips ahead to the next key frame, so no frame is decoded after the frames it refers to were
 * lost.
 */
package com.elneren.shomecam.core.decoder

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Log
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Decodes one H.264 or H.265 stream (Annex-B frames, start codes included) through MediaCodec and
 * hands every decoded picture on as a Bitmap of the stream's size. The codec is made from the
 * first key frame that carries the parameter sets; frames before it are dropped.
 */
class DecoderThread(
    val decoderUUID: String,
    @Volatile var decoderToBitmapInterface: DecoderToBitmapInterface?
) : Thread("decoder-$decoderUUID") {

    /**
     * Called on the decoder thread with a new Bitmap for each picture; w and h equal the bitmap's
     * size.
     */
    interface DecoderToBitmapInterface {
        fun VideoDecoder_Bitmap(decoderUUID: String, bitmap: Bitmap, w: Int, h: Int)
    }

    private class Frame(val data: ByteArray, val keyFrame: Boolean)

    /**
     * Holds at most MAX_QUEUED_FRAMES copies. When it is full, offer fails rather than blocking.
     */
    private val frames = LinkedBlockingQueue<Frame>(MAX_QUEUED_FRAMES)
    private var codec: MediaCodec? = null
    private var outputFormat: MediaFormat? = null
    /**
     * Written by both the producer and the decoder thread. While it is true, only key frames are
     * decoded.
     */
    @Volatile private var waitingForKeyFrame = true
    private var presentationTimeUs = 0L
    @Volatile private var running = false

    fun startDecoding() {
        // A Thread can start only once, so a stopped decoder cannot be restarted. DecoderManager
        // removes it on destroy and makes a new one.
        if (running || state != State.NEW) return
        running = true
        start()
    }

    fun stopDecoding() {
        running = false
        // The interrupt wakes run() from its poll, so the loop ends without waiting out the
        // timeout.
        interrupt()
    }

    /** Copies the first [len] bytes; the caller may reuse its array. */
    fun addVideoData(data: ByteArray, frameType: Int, len: Int, h264or265: Int) {
        if (!running || len <= 0 || len > data.size) return
        // Key-frame detection runs here on the caller's thread, so run() only reads the flag.
        val frame = Frame(data.copyOf(len), isKeyFrame(data, len))
        if (!frames.offer(frame)) {
            // The decoder fell behind: drop the backlog and resume at the next key frame.
            frames.clear()
            waitingForKeyFrame = true
            frames.offer(frame)
        }
    }

    override fun run() {
        try {
            while (running) {
                // The 100 ms timeout lets the loop see running turn false even when no frames are
                // coming.
                val frame = frames.poll(100, TimeUnit.MILLISECONDS) ?: continue
                if (waitingForKeyFrame && !frame.keyFrame) continue
                // If the key frame has no parameter set that mimeOf recognises, or no decoder
                // exists for its type, the frame is skipped and the next key frame tries again.
                if (codec == null) codec = createCodec(frame) ?: continue
                waitingForKeyFrame = false
                queueFrame(codec!!, frame)
                drainOutput(codec!!)
            }
        } catch (e: InterruptedException) {
            // stopDecoding
        } catch (e: Exception) {
            Log.e(TAG, "$decoderUUID: decoding stopped: ${e.message}")
        } finally {
            // Release happens on this thread however the loop ends, so the codec is not touched
            // from two threads.
            releaseCodec()
        }
    }

    private fun createCodec(frame: Frame): MediaCodec? {
        val mime = mimeOf(frame.data, frame.data.size) ?: return null
        return try {
            MediaCodec.createDecoderByType(mime).apply {
                try {
                    // The stream's own size comes with the output format once decoding begins.
                    val format = MediaFormat.createVideoFormat(mime, 1280, 720)
                    // Input buffers are sized for frames up to 1 MiB; queueFrame skips larger
                    // ones.
                    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE)
                    configure(format, null, null, 0)
                    start()
                } catch (e: Exception) {
                    release()
                    throw e
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "$decoderUUID: no decoder for $mime: ${e.message}")
            null
        }
    }

    private fun queueFrame(codec: MediaCodec, frame: Frame) {
        val index = codec.dequeueInputBuffer(TIMEOUT_US)
        if (index < 0) {
            // The frame is lost, so later frames could refer to missing data. Decoding waits for
            // the next key frame.
            waitingForKeyFrame = true
            return
        }
        val input = codec.getInputBuffer(index) ?: return
        input.clear()
        if (frame.data.size > input.remaining()) {
            Log.w(TAG, "$decoderUUID: frame of ${frame.data.size} bytes does not fit, skipped")
            // The buffer goes back empty so the codec keeps the slot.
            codec.queueInputBuffer(index, 0, 0, presentationTimeUs, 0)
            waitingForKeyFrame = true
            return
        }
        input.put(frame.data)
        val flags = if (frame.keyFrame) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
        codec.queueInputBuffer(index, 0, frame.data.size, presentationTimeUs, flags)
        // Timestamps rise by a fixed 66,666 µs per frame, however far apart the frames really
        // were.
        presentationTimeUs += 66_666
    }

    private fun drainOutput(codec: MediaCodec) {
        val info = MediaCodec.BufferInfo()
        // Drains while output is ready. A format change stores the new format, which toBitmap
        // needs for size, stride and crop.
        while (running) {
            val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> outputFormat = codec.outputFormat
                index < 0 -> return
                else -> {
                    val bitmap = if (info.size > 0) codec.getOutputBuffer(index)?.let { buffer ->
                        val yuv = ByteArray(info.size)
                        buffer.position(info.offset)
                        buffer.get(yuv)
                        toBitmap(yuv, outputFormat ?: codec.outputFormat)
                    } else null
                    // The buffer is returned before the listener runs, so a slow listener does not
                    // hold codec output.
                    codec.releaseOutputBuffer(index, false)
                    if (bitmap != null) {
                        decoderToBitmapInterface?.VideoDecoder_Bitmap(
                            decoderUUID, bitmap, bitmap.width, bitmap.height
                        )
                    }
                }
            }
        }
    }

    private fun releaseCodec() {
        try {
            codec?.stop()
            codec?.release()
        } catch (e: Exception) {
            Log.w(TAG, "$decoderUUID: release: ${e.message}")
        }
        // Clearing the queue frees frames left over after stopping.
        codec = null
        frames.clear()
    }

    companion object {
        private const val TAG = "DecoderThread"
        private const val MAX_QUEUED_FRAMES = 60
        private const val MAX_INPUT_SIZE = 1024 * 1024
        private const val TIMEOUT_US = 10_000L

        /** Types of the NAL units in an Annex-B frame, as H.264 (5 bits) or H.265 (6 bits). */
        private fun nalHeaders(data: ByteArray, len: Int): List<Int> {
            val headers = ArrayList<Int>()
            var i = 0
            // Each 00 00 01 start code yields the byte after it. A four-byte 00 00 00 01 code is
            // found one byte in, so 00 00 00 01 67 gives 0x67.
            while (i + 3 < len) {
                if (data[i].toInt() == 0 && data[i + 1].toInt() == 0 && data[i + 2].toInt() == 1) {
                    headers.add(data[i + 3].toInt() and 0xff)
                    i += 3
                } else {
                    i++
                }
            }
            return headers
        }

        private fun isHevcParameterSet(header: Int) =
            header and 1 == 0 && (header shr 1) and 0x3f in 32..34
        /**
         * H.264 uses the low 5 bits, with 7 for SPS and 8 for PPS. Example: 0x67 gives 7, and its
         * bit 0 is set, so the H.265 test fails for it.
         */
        private fun isAvcParameterSet(header: Int) = header and 0x1f in 7..8

        /** video/avc or video/hevc, read from the frame's first parameter set; null without one. */
        fun mimeOf(data: ByteArray, len: Int): String? {
            for (header in nalHeaders(data, len)) {
                // Each header is tried as H.265 before H.264, and the first match decides.
                if (isHevcParameterSet(header)) return MediaFormat.MIMETYPE_VIDEO_HEVC
                if (isAvcParameterSet(header)) return MediaFormat.MIMETYPE_VIDEO_AVC
            }
            return null
        }

        /** True when the frame carries parameter sets, which cameras send with every IDR frame. */
        @JvmStatic
        fun isKeyFrame(data: ByteArray, len: Int): Boolean = mimeOf(data, len) != null

        /**
         * Planar (I420) or semi-planar (NV12) YUV 4:2:0 of the output format, with its stride,
         * slice height and crop, to an ARGB Bitmap of the visible size (BT.601, video range).
         */
        fun toBitmap(yuv: ByteArray, format: MediaFormat): Bitmap? {
            val width = format.getInteger(MediaFormat.KEY_WIDTH)
            val height = format.getInteger(MediaFormat.KEY_HEIGHT)
            // When the format has no stride or slice height, the rows are taken to be exactly
            // width bytes and height rows.
            val stride = format.intOr(MediaFormat.KEY_STRIDE, width)
            val sliceHeight = format.intOr(MediaFormat.KEY_SLICE_HEIGHT, height)
            val left = format.intOr("crop-left", 0)
            val top = format.intOr("crop-top", 0)
            // Crop bounds are inclusive, so the visible width is right − left + 1. Without crop
            // keys it is the full width.
            val w = format.intOr("crop-right", width - 1) - left + 1
            val h = format.intOr("crop-bottom", height - 1) - top + 1
            val planar = format.intOr(MediaFormat.KEY_COLOR_FORMAT, 0) in PLANAR_FORMATS
            // The Y plane is stride × sliceHeight bytes and the chroma after it half as much
            // again. At 1280 × 720 that needs 921,600 + 460,800 = 1,382,400 bytes, or no bitmap is
            // made.
            val chromaStart = stride * sliceHeight
            if (w <= 0 || h <= 0 || yuv.size < chromaStart + chromaStart / 2) return null
            val argb = IntArray(w * h)
            for (row in 0 until h) {
                val y0 = row + top
                // 4:2:0 shares one chroma row between two luma rows. Planar U rows are stride / 2
                // long, and V starts chromaStart / 4 after U. Semi-planar rows hold U and V
                // interleaved over the full stride.
                val chromaRow = chromaStart + (y0 / 2) * (if (planar) stride / 2 else stride)
                for (col in 0 until w) {
                    val x0 = col + left
                    val y = (yuv[y0 * stride + x0].toInt() and 0xff) - 16
                    val u: Int
                    val v: Int
                    if (planar) {
                        u = yuv[chromaRow + x0 / 2].toInt() and 0xff
                        v = yuv[chromaRow + chromaStart / 4 + x0 / 2].toInt() and 0xff
                    } else {
                        // U is at the even offset and V at the next byte, so pixel x0 = 5 reads U
                        // at +4 and V at +5.
                        u = yuv[chromaRow + (x0 and 1.inv())].toInt() and 0xff
                        v = yuv[chromaRow + (x0 and 1.inv()) + 1].toInt() and 0xff
                    }
                    argb[row * w + col] = argbOf(y, u - 128, v - 128)
                }
            }
            return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888)
        }

        private val PLANAR_FORMATS = setOf(
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
        )

        /**
         * Absent keys fall back to the default instead of reaching getInteger.
         */
        private fun MediaFormat.intOr(key: String, default: Int) =
            if (containsKey(key)) getInteger(key) else default

        private fun argbOf(y: Int, u: Int, v: Int): Int {
            // Fixed point with a scale of 256 and +128 for rounding, clamped to 0..255; luma below
            // 16 counts as 0. Example: Y = 235 and U = V = 128 give c = 298 × 219 = 65,262. Then
            // (65,262 + 128) shr 8 = 255 for each channel, which is white.
            val c = 298 * maxOf(y, 0)
            val r = ((c + 409 * v + 128) shr 8).coerceIn(0, 255)
            val g = ((c - 100 * u - 208 * v + 128) shr 8).coerceIn(0, 255)
            val b = ((c + 516 * u + 128) shr 8).coerceIn(0, 255)
            return (0xff shl 24) or (r shl 16) or (g shl 8) or b
        }
    }
}
