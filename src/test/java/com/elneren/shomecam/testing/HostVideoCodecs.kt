package com.elneren.shomecam.testing

import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import org.jcodec.codecs.h264.H264Decoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.robolectric.shadows.ShadowMediaCodec
import java.nio.ByteBuffer

/**
 * Host stand-in for the phone's hardware video decoder: under Robolectric, MediaCodec decodes only
 * through a codec the host registers. This one decodes H.264 with jcodec into I420 and reports the
 * stream's size, colour format and stride in the output format, as a phone's decoder does. Shared
 * by the tests and the start; call [install] before a decoder is created (Robolectric clears the
 * registered codecs between tests).
 */
object HostVideoCodecs {
    /** Largest picture the output buffers hold. */
    const val MAX_WIDTH = 1280
    const val MAX_HEIGHT = 720

    fun install() {
        ShadowMediaCodec.addDecoder(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            ShadowMediaCodec.CodecConfig(1024 * 1024, MAX_WIDTH * MAX_HEIGHT * 3 / 2, JcodecAvcDecoder())
        )
    }

    private fun hasSps(frame: ByteBuffer): Boolean =
        (0 until frame.limit() - 3).any { i ->
            frame[i].toInt() == 0 && frame[i + 1].toInt() == 0 && frame[i + 2].toInt() == 1 &&
                frame[i + 3].toInt() and 0x1f == 7
        }

    /**
     * One Codec serves every MediaCodec of the type, so the decoding state is kept per thread:
     * each MediaCodec is configured and fed on its own thread, as the app's DecoderThread does.
     */
    private class JcodecAvcDecoder : ShadowMediaCodec.CodecConfig.Codec {
        private class State(val format: MediaFormat) {
            val decoder = H264Decoder()
            var planes: Array<ByteArray>? = null
        }

        private val state = ThreadLocal<State>()

        override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            state.set(State(format))
        }

        override fun process(input: ByteBuffer, output: ByteBuffer) {
            val state = state.get() ?: return
            val frame = ByteBuffer.allocate(input.remaining()).put(input).flip() as ByteBuffer
            if (!frame.hasRemaining()) return
            // A frame jcodec cannot decode gives no picture, as a phone's decoder drops it.
            val picture = try {
                if (hasSps(frame)) state.decoder.getCodecMeta(frame.duplicate())?.size?.let { size ->
                    state.planes = Picture.create((size.width + 15) / 16 * 16, (size.height + 15) / 16 * 16,
                        ColorSpace.YUV420J).data
                }
                state.planes?.let { state.decoder.decodeFrame(frame, it) }
            } catch (e: RuntimeException) {
                null
            } ?: return
            val crop = picture.crop
            val w = crop?.width ?: picture.width
            val h = crop?.height ?: picture.height
            if (w * h * 3 / 2 > output.remaining()) return
            for (plane in 0..2) {
                val shift = if (plane == 0) 0 else 1
                val stride = picture.getPlaneWidth(plane)
                val data = picture.getPlaneData(plane)
                for (row in 0 until (h shr shift)) {
                    val start = (((crop?.y ?: 0) shr shift) + row) * stride + ((crop?.x ?: 0) shr shift)
                    for (col in 0 until (w shr shift)) output.put((data[start + col] + 128).toByte())
                }
            }
            state.format.setInteger(MediaFormat.KEY_WIDTH, w)
            state.format.setInteger(MediaFormat.KEY_HEIGHT, h)
            state.format.setInteger(MediaFormat.KEY_STRIDE, w)
            state.format.setInteger(MediaFormat.KEY_SLICE_HEIGHT, h)
            state.format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)
        }
    }
}
