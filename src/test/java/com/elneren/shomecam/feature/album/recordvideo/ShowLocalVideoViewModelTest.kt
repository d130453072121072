/*
 * Records two simulated lenses through the app's recorder into a .mp5 file. It then opens that
 * file in the local-video view model and waits for playback to end. The clock is moved one second
 * before stopping, and the checks expect 1000 ms as both duration and final position, a picture
 * 160 pixels wide for each lens, and a play-over event.
 */
package com.elneren.shomecam.feature.album.recordvideo

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.media.SimulatedCameraEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ShowLocalVideoViewModelTest {

    @Test
    fun aTwoLensPhoneRecordingPlaysBothLensesForItsLength() {
        HostVideoCodecs.install()
        val pathUtils = PathUtils(ApplicationProvider.getApplicationContext())
        val recorder = CustomVideoRecord(pathUtils, LogManager(pathUtils))
        val lenses = List(2) { SimulatedCameraEncoder(160, 96, keyFrameInterval = 3) }
        recorder.startRecordVideo(1, "20250714_100000.mp5")
        repeat(6) { n ->
            lenses.forEachIndexed { lens, camera ->
                val frame = camera.encode(n)
                // The first argument is 0 for key frames and 1 otherwise, and the last one names
                // the lens. The loop sends both lenses' frames alternately.
                recorder.videoRecordData(if (frame.keyFrame) 0 else 1, frame.data, 160, 96, lens)
            }
        }
        // Moving the clock one second makes the stopped recording span 1000 ms, the value the
        // duration and position checks expect.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        recorder.stopRecordVideo()

        val viewModel = ShowLocalVideoViewModel(LogManager(pathUtils))
        viewModel.open(pathUtils.getRecordVideoFilePath("20250714_100000.mp5").absolutePath)
        val end = System.currentTimeMillis() + 20_000
        // The loop keeps running the main looper and sleeping until each lens has a picture and
        // playback has stopped. It gives up after 20 seconds of real time.
        while ((viewModel.pictures.any { it.value == null } || viewModel.isPlaying.value) &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One more pass delivers anything posted after the loop's last check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, viewModel.lensCount.value)
        assertEquals(1000, viewModel.durationMs.value)
        assertEquals(1000, viewModel.positionMs.value)
        assertEquals(listOf(160, 160), viewModel.pictures.map { it.value?.width })
        assertFalse(viewModel.isPlaying.value)
        // getContentIfNotHandled returns the flag only the first time it is read.
        assertTrue(viewModel.playOver.value?.getContentIfNotHandled() == true)
    }
}
