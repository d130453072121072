/*
 * Builds the live screen's view model on a repository made by the remote-device module, with a
 * two-lens simulated camera on P2PLink. Before creating the view model and calling
 * initDeviceStatus, setUp waits until the camera is online and its permission group is known.
 * tearDown frees the repository. Each test calls one view-model action, then waits for the
 * camera's state or a posted value to change. The tests cover live frames, panning and flipping,
 * feeding, snapshots, the white light, card playback and talk.
 */
package com.elneren.shomecam.feature.live

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DevicePermissionGroup
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.RetrofitClient
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live screen's view model as the Hilt component builds it, against a simulated camera. */
@RunWith(RobolectricTestRunner::class)
class CameraLiveViewModelTest {
    private val did = "SIMC-000008-LIVEA"
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var camera: SimulatedCamera
    private lateinit var repository: DeviceRepository
    private lateinit var pathUtils: PathUtils
    private lateinit var vm: CameraLiveViewModel

    @Before
    fun setUp() {
        // Two lenses, so the engine opens two video flows.
        camera = P2PLink.addCamera(SimulatedCamera(did, pwd = "pw-8").apply { lensCount = 2 })
        pathUtils = PathUtils(context)
        val logManager = LogManager(pathUtils)
        val prefs = PreferencesUtils(context)
        // Built through RemoteDeviceModule's provider from freshly made collaborators, so the test
        // owns its own engine.
        repository = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(context, logManager), logManager, pathUtils, prefs,
            CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(),
            HttpRepository(logManager, RetrofitClient(logManager)), DeviceCache(prefs)
        )
        repository.initRepository(true, "")
        runBlocking {
            withTimeout(5_000) { repository.p2pSOReady.first() }
            repository.addDevice("cam", did, "admin", "pw-8", "0", null)
            withTimeout(10_000) {
                // Being online is not enough: the loop also waits until the device's permission
                // group is no longer UNKNOWN, failing after 10 seconds.
                while (!repository.isOnline(did) || repository.getDevices().first { it.did == did }
                        .devicePermissionGroup == DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN) delay(20)
            }
        }
        val cloudHttp = com.zw.cloudstorage.http.HttpRepository(logManager, prefs,
            com.zw.cloudstorage.http.RetrofitClient(logManager))
        val cloudRepository = CloudRepository(context, logManager, pathUtils, cloudHttp, CloudStoragePlayer(logManager, pathUtils))
        vm = CameraLiveViewModel(repository, logManager, pathUtils, prefs, cloudRepository)
        vm.appContext = context
        vm.initDeviceStatus(did)
    }

    @After
    fun tearDown() {
        repository.free()
        P2PLink.reset()
    }

    /** Runs the main looper (LiveData posts, viewModelScope) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs every task already due without moving the clock. The sleep lets the
            // engine's threads progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun liveStreamOpensAndEachLensDeliversFrames() {
        HostVideoCodecs.install()
        // There is one flow per lens, so the wait is for both.
        waitFor { repository.getVideoDataFlows(did).size == 2 }
        // The collectors start on IO before initVideoResource, so each is already waiting when the
        // stream opens. Each one completes with the first bitmap of its flow.
        val frames = repository.getVideoDataFlows(did).map { CoroutineScope(Dispatchers.IO).async { it.first() } }

        vm.initVideoResource()
        waitFor { frames.all { it.isCompleted } }

        assertEquals(2, vm.cameraLens.get())
        val sizes = runBlocking { frames.map { it.await().let { bitmap -> bitmap.width to bitmap.height } } }
        // Every lens's frame has the simulated camera's own size.
        assertEquals(List(2) { camera.width to camera.height }, sizes)
    }

    @Test
    fun ptzStepAndVerticalFlipReachTheCamera() {
        vm.clickPtzLeftOneStep()
        // A step to the left shows up as a negative pan on the camera.
        waitFor { camera.pan < 0 }

        vm.verticalFlip()
        waitFor { vm.verticalEffect.get() == true }
        // Once the view model reports the flip, the camera's rotmir reads 2.
        assertEquals(2, camera.rotmir)
    }

    @Test
    fun feedingNowAddsARecordThatTheRecordListShows() {
        // One increase before feeding makes the camera record weight 2.
        vm.increaseFeedSize()
        vm.setFeeding()
        waitFor { vm.showToastText.value != null }

        assertEquals(2, camera.feedRecords.single().get("weight").asInt)
        // The toast and the record list both format the same weight, 2, through their string
        // resources.
        assertEquals(context.getString(com.elneren.shomecam.R.string.feed_once_remind, 2),
            vm.showToastText.value!!.peekContent())
        vm.clickFeedRecordList()
        waitFor { vm.feedRecords.value != null }
        assertEquals(listOf(context.getString(com.elneren.shomecam.R.string.current_once_weight, 2)),
            vm.feedRecords.value!!.peekContent().map { it.customOb.get() })
    }

    @Test
    fun feedSizeStopsAtOnePortion() {
        vm.decreaseFeedSize()
        // One decrease leaves the size at "1".
        assertEquals("1", vm.editFeedWeightOb.get())
    }

    @Test
    fun snapshotIsWrittenToTheScreenshotFolder() {
        // The folder comes from the screenshot path of a placeholder name, so the check follows
        // wherever PathUtils puts screenshots.
        val dir = File(pathUtils.getScreenshotPath("x.jpg")).parentFile!!
        // Saves a blank 64 by 36 bitmap with first argument 0. The name is expected to start with
        // IMG_ and end with _0.jpg.
        vm.savePicToSDCard(0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888))
        waitFor { vm.saveSnapshotResult.value != null }

        assertTrue(vm.saveSnapshotResult.value!!.peekContent())
        // Any one non-empty matching file in the folder passes.
        assertTrue(dir.listFiles()!!.any { it.name.startsWith("IMG_") && it.name.endsWith("_0.jpg") && it.length() > 0 })
    }

    @Test
    fun whiteLightSwitchShowsTheStateTheCameraReports() {
        vm.switchWhiteLight()
        waitFor { vm.openWhiteLight.get() == true }
        // The camera's whiteLight must read 1 once the view model shows the light as on.
        assertEquals(1, camera.whiteLight)
    }

    @Test
    fun cardTileOpensSdPlaybackOnlyWithACard() {
        vm.clickSdPlayback()
        waitFor { vm.sdAlready.value != null }
        // The event carries the device id paired with true.
        assertEquals(did to true, vm.sdAlready.value!!.peekContent())
    }

    @Test
    fun talkEndsOnACancelledPressAndAfterAQuickTap() {
        // Builds a MotionEvent at the origin with the given action and passes it straight to
        // pressTalk.
        fun touch(action: Int) = vm.pressTalk(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        // Marks the record permission as granted before pressing.
        vm.haveRecordPermission = true
        touch(MotionEvent.ACTION_DOWN)
        waitFor { vm.bAudioRecordStart }
        // A cancelled press returns true and must end talk just as a release does.
        assertTrue(touch(MotionEvent.ACTION_CANCEL))
        waitFor { !vm.bAudioRecordStart }

        // Twenty quick taps, each released right after pressing. After each tap, the 150 ms pause
        // and the wait require talk to have stopped, so a tap that left recording running fails
        // with a timeout.
        repeat(20) {
            touch(MotionEvent.ACTION_DOWN)
            touch(MotionEvent.ACTION_UP)
            Thread.sleep(150)
            waitFor { !vm.bAudioRecordStart }
        }
    }
}
