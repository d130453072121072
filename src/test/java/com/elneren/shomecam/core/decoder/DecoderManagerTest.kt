/*
 * Robolectric tests of DecoderManager's string-keyed decoders, fed with frames from
 * SimulatedCameraEncoder, with HostVideoCodecs installed before each test. Screen receives the
 * decoded bitmaps, records the key, reported size and bitmap size of each, and counts them down on
 * a latch. feed encodes a range of frame numbers and passes each frame with type 0 for key frames
 * and 1 for the rest. The tests check bitmap size and colour, key-frame detection on a raw slice,
 * and that decoding starts at a key frame and stops after destroyDecoder.
 */
package com.elneren.shomecam.core.decoder

import android.graphics.Bitmap
import android.graphics.Color
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.media.SimulatedCameraEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DecoderManagerTest {

    private class Screen(expected: Int) : DecoderThread.DecoderToBitmapInterface {
        /**
         * The test thread waits on this latch for the number of bitmaps it expects, and the
         * copy-on-write list can be read safely while callbacks still add to it.
         */
        val done = CountDownLatch(expected)
        val frames = CopyOnWriteArrayList<String>()
        var last: Bitmap? = null

        override fun VideoDecoder_Bitmap(decoderUUID: String, bitmap: Bitmap, w: Int, h: Int) {
            frames.add("$decoderUUID ${w}x$h ${bitmap.width}x${bitmap.height}")
            last = bitmap
            done.countDown()
        }
    }

    /**
     * One key frame every 4 frames, so frames 0, 4 and 8 are key frames.
     */
    private val camera = SimulatedCameraEncoder(320, 180, keyFrameInterval = 4)

    private fun feed(key: String, frameNumbers: IntRange) {
        for (n in frameNumbers) {
            val frame = camera.encode(n)
            DecoderManager.addVideoData(key, frame.data, if (frame.keyFrame) 0 else 1, frame.data.size, 1)
        }
    }

    @Before
    fun setUp() = HostVideoCodecs.install()

    @Test
    fun framesComeOutAsBitmapsOfTheStreamSize() {
        val screen = Screen(6)
        // The decoder is created and started under its key before any frame is fed.
        DecoderManager.getOrCreateDecoder("did1-1-", screen)
        DecoderManager.startDecoder("did1-1-")
        feed("did1-1-", 0..5)

        assertTrue(screen.done.await(20, TimeUnit.SECONDS))
        DecoderManager.destroyDecoder("did1-1-")
        // Each of the six frames gives one callback, and both the reported size and the bitmap
        // size equal the encoder's 320x180.
        assertEquals(List(6) { "did1-1- 320x180 320x180" }, screen.frames)
        // The left bar is light grey, the sixth red: colours survive the YUV conversion.
        val grey = screen.last!!.getPixel(4, 4)
        assertTrue(Color.red(grey) in 170..215 && Color.blue(grey) in 170..215)
        val red = screen.last!!.getPixel(220, 10)
        assertTrue(Color.red(red) > 150 && Color.green(red) < 60 && Color.blue(red) < 60)
    }

    @Test
    fun anH264PredictedSliceIsNoKeyFrame() {
        // isKeyFrame must return false for this short slice.
        val slice = byteArrayOf(0, 0, 0, 1, 0x41, 0x9a.toByte(), 0x24)
        assertFalse(DecoderThread.isKeyFrame(slice, slice.size))
    }

    @Test
    fun decodingBeginsAtAKeyFrameAndEndsWithDestroy() {
        val screen = Screen(4)
        // This overload is given the callback directly, with no getOrCreateDecoder call before it.
        DecoderManager.startDecoder("cloud-did2-1-", screen, "cloud-did2-1-")
        // Frame 0, the key frame, is encoded but never fed, so the decoder's first input is a
        // predicted frame.
        camera.encode(0)
        // Frames 1 to 3 follow a key frame the decoder never saw; frame 4 is the next key frame.
        feed("cloud-did2-1-", 1..7)

        // The latch waits for four bitmaps: frames 4 to 7, counted from the first key frame fed.
        assertTrue(screen.done.await(20, TimeUnit.SECONDS))
        // The pause leaves time for any stray bitmap to arrive, so a fifth callback would show in
        // the count.
        Thread.sleep(300)
        DecoderManager.destroyDecoder("cloud-did2-1-")
        // A key frame and a predicted frame fed after destroy leave the count at 4, so a destroyed
        // decoder produces nothing.
        camera.requestKeyFrame()
        feed("cloud-did2-1-", 8..9)
        Thread.sleep(300)
        assertEquals(4, screen.frames.size)
    }
}
