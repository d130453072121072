/*
 * Robolectric tests of CustomVideoRecord writing a recording file and reporting through
 * VideoOfControlCallback, whose calls are logged as strings in events. read parses the written
 * file as little-endian records, each a 24-byte header followed by its payload, and then a trailer
 * of three ints. One test feeds video and audio while ShadowSystemClock moves time forward, then
 * checks the file, the callbacks and the duration. The other checks that a path in a missing
 * folder gives START_ERROR and no callbacks.
 */
package com.elneren.shomecam.core.recorder

import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.stubs.media.SimulatedCameraEncoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomVideoRecordTest {
    private val pathUtils = PathUtils(ApplicationProvider.getApplicationContext())
    private val events = mutableListOf<String>()
    private val recorder = CustomVideoRecord(pathUtils, LogManager(pathUtils)).apply {
        setVideoOfControlCallback(object : CustomVideoRecord.VideoOfControlCallback {
            override fun changeOfStartTakingVideo() { events.add("start") }
            override fun changeOfStopTakingVideo() { events.add("stop") }
            override fun changeOfTime(time: String?) { events.add("time $time") }
            // Keeps only the file name, so the assertion does not depend on the storage path.
            override fun changeOfTail(tail: String?) { events.add("tail ${File(tail!!).name}") }
        })
    }

    /** (frame type, payload) of each frame, then the trailer's (end code, frames, seconds). */
    private fun read(file: File): Pair<List<Pair<Int, ByteArray>>, List<Int>> {
        val bytes = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val frames = mutableListOf<Pair<Int, ByteArray>>()
        // Any remainder over 24 bytes is taken as another frame; the 12-byte trailer is what is
        // left after the last one.
        while (bytes.remaining() > 24) {
            val header = bytes.position()
            // Every header must start with the same int tag.
            assertEquals(0x12C, bytes.getInt(header))
            bytes.position(header + 24)
            // The frame type is the byte at offset 13 and the payload length is the int at offset
            // 4; get(it) fills the array and moves the position past the payload.
            frames.add(bytes.get(header + 13).toInt() to ByteArray(bytes.getInt(header + 4)).also { bytes.get(it) })
        }
        return frames to listOf(bytes.int, bytes.int, bytes.int)
    }

    @Test
    fun recordsWhatItIsFedFromTheFirstKeyFrameAndReportsItsDuration() {
        val camera = SimulatedCameraEncoder(160, 96, keyFrameInterval = 3)
        val video = (0..5).map { camera.encode(it) }
        val audio = ByteArray(320) { it.toByte() }
        // The tail callback later reports this same file name.
        recorder.startRecordVideo(1, "20250101_120000_2.mp5")
        // A P frame with no key frame before it cannot be played back, so it is left out.
        recorder.videoRecordData(1, video[1].data, 160, 96, 0)
        video.forEachIndexed { i, frame ->
            recorder.videoRecordData(if (frame.keyFrame) 0 else 1, frame.data, 160, 96, 0)
            // One audio packet goes in after the third video frame, and a second one after the
            // clock has moved.
            if (i == 2) recorder.videoRecordData(CustomVideoRecord.TYPE_AUDIO, audio, 0, 0, 0)
        }
        // Moving the shadow clock forward 2 s makes the next write see two seconds of recording.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        recorder.videoRecordData(CustomVideoRecord.TYPE_AUDIO, audio, 0, 0, 0)
        assertEquals(2, recorder.durationSync)
        recorder.stopRecordVideo()
        // Time that passes after stop must not change the stored duration.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

        assertFalse(recorder.isRecordVideo)
        assertEquals(2, recorder.durationSync)
        assertEquals(listOf("start", "time 00:02", "stop", "tail 20250101_120000_2.mp5"), events)
        val (frames, trailer) = read(pathUtils.getRecordVideoFilePath("20250101_120000_2.mp5"))
        // Key frames are type 0, predicted frames 1 and audio 0x0D. The P frame fed before any key
        // frame is absent, which leaves six video frames and two audio frames.
        assertEquals(listOf(0, 1, 1, 0x0D, 0, 1, 1, 0x0D), frames.map { it.first })
        val fed = video.take(3).map { it.data } + audio + video.drop(3).map { it.data } + audio
        fed.zip(frames).forEach { (expected, frame) -> assertArrayEquals(expected, frame.second) }
        // The trailer holds 1000, then 6 (the video frames only, not the audio), then the 2 s
        // duration.
        assertEquals(listOf(1000, 6, 2), trailer)
    }

    @Test
    fun anUnwritableFileReportsStartError() {
        val states = mutableListOf<CustomVideoRecord.VideoRecordErrorState>()
        // The path names a folder that does not exist, so start fails, only the error callback
        // fires and no control callback is logged.
        recorder.startRecordVideo(1, "missing/dir/x.mp5") { states.add(it) }
        assertEquals(listOf(CustomVideoRecord.VideoRecordErrorState.START_ERROR), states)
        assertFalse(recorder.isRecordVideo)
        assertEquals(emptyList<String>(), events)
    }
}
