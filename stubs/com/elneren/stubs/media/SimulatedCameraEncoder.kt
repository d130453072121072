/*
 * Stand-in: the video source of the simulated camera (the camera behind the P2P stand-in). A real
 * camera encodes its sensor's picture in hardware; this one draws a test picture (colour bars, a
 * square moving with the frame number, the frame number as a row of bit blocks) and encodes it
 * as H.264 with jcodec. Not part of the app.
 */
package com.elneren.stubs.media

import org.jcodec.codecs.h264.H264Encoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import java.nio.ByteBuffer

/**
 * Encodes the drawn picture of each frame number to an Annex-B H.264 access unit of
 * [width] x [height] (even numbers). The first frame, every [keyFrameInterval]-th after it and the
 * one after [requestKeyFrame] are IDR frames that carry SPS and PPS; the others are P frames.
 */
class SimulatedCameraEncoder(val width: Int, val height: Int, private val keyFrameInterval: Int = 15) {

    class EncodedFrame(val data: ByteArray, val keyFrame: Boolean)

    private val encoder = H264Encoder.createH264Encoder().apply { keyInterval = keyFrameInterval }
    private val output = ByteBuffer.allocate(width * height * 3)
    @Volatile private var keyFrameRequested = false

    /** The next frame is an IDR frame, e.g. when a viewer opens the stream. */
    fun requestKeyFrame() {
        keyFrameRequested = true
    }

    @Synchronized
    fun encode(frameNumber: Int): EncodedFrame {
        val picture = draw(frameNumber)
        output.clear()
        if (keyFrameRequested) {
            keyFrameRequested = false
            return EncodedFrame(bytesOf(encoder.encodeIDRFrame(picture, output)), true)
        }
        val frame = encoder.encodeFrame(picture, output)
        return EncodedFrame(bytesOf(frame.data), frame.isKeyFrame)
    }

    private fun bytesOf(data: ByteBuffer) = ByteArray(data.remaining()).also { data.get(it) }

    private fun draw(frameNumber: Int): Picture {
        val picture = Picture.create(width, height, ColorSpace.YUV420J)
        val square = height / 4
        val squareX = (frameNumber * 4) % (width - square).coerceAtLeast(1)
        val bitSize = (width / 32).coerceAtLeast(1)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val rgb = when {
                    y >= height - bitSize && x / bitSize < 32 ->
                        if ((frameNumber shr (31 - x / bitSize)) and 1 == 1) 0xffffff else 0x000000
                    x in squareX until squareX + square && y in square until 2 * square -> 0xffffff
                    else -> BARS[x * BARS.size / width]
                }
                setPixel(picture, x, y, rgb)
            }
        }
        return picture
    }

    /** BT.601 video range, as the app's decoder reads it; jcodec keeps samples less 128. */
    private fun setPixel(picture: Picture, x: Int, y: Int, rgb: Int) {
        val r = rgb shr 16 and 0xff
        val g = rgb shr 8 and 0xff
        val b = rgb and 0xff
        picture.getPlaneData(0)[y * width + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16 - 128).toByte()
        if (x % 2 == 0 && y % 2 == 0) {
            val chroma = (y / 2) * (width / 2) + x / 2
            picture.getPlaneData(1)[chroma] = ((-38 * r - 74 * g + 112 * b + 128) shr 8).toByte()
            picture.getPlaneData(2)[chroma] = ((112 * r - 94 * g - 18 * b + 128) shr 8).toByte()
        }
    }

    private companion object {
        val BARS = intArrayOf(0xc0c0c0, 0xc0c000, 0x00c0c0, 0x00c000, 0xc000c0, 0xc00000, 0x0000c0, 0x101010)
    }
}
