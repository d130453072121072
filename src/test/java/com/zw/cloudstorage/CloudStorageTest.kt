/*
 * Sets up the whole cloud path once per test. The app server, the OSS server, a simulated camera
 * on P2PLink and that camera's recorded clips come first. DeviceRepository and CloudRepository are
 * then built by hand, the camera is added, and setUp waits until it is online with a known
 * permission group. Last, the cloud storage info is fetched and the device's cloud config is set
 * up. The tests then drive CloudAllOssViewModel, CloudStorageSettingViewModel, CloudRepository and
 * PlayBackActivity directly, polling with waitFor. tearDown closes everything in reverse order, so
 * the next test starts with empty servers and no cameras.
 */
package com.zw.cloudstorage

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DevicePermissionGroup
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.feature.playback.PlayBackActivity
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssViewModel
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingViewModel
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.oss.OssServerStandIn
import com.elneren.stubs.server.AppServerStandIn
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import com.elneren.shomecam.core.http.HttpRepository as SdkHttpRepository
import com.elneren.shomecam.core.http.RetrofitClient as SdkRetrofitClient
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository
import com.zw.cloudstorage.http.RetrofitClient as CloudRetrofitClient

/**
 * Cloud storage as the app joins it: the camera over P2P, its cloud key from the app server, its
 * clips on OSS, through CloudRepository and the cloud screens' view models.
 */
@RunWith(RobolectricTestRunner::class)
class CloudStorageTest {
    /**
     * The camera's did. setUp registers it on P2PLink, on the OSS server and in the device
     * repository.
     */
    private val did = "SIMC-000003-KLMNO"
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val pathUtils = PathUtils(context)
    private val logManager = LogManager(pathUtils)
    private val prefs = PreferencesUtils(context)
    private lateinit var appServer: AppServerStandIn
    private lateinit var oss: OssServerStandIn
    private lateinit var camera: SimulatedCamera
    /**
     * The OSS object keys of the clips recorded for the camera. Split on "/", index 2 of each key
     * holds that clip's date.
     */
    private lateinit var keys: List<String>
    private lateinit var devices: DeviceRepository
    private lateinit var cloudHttp: CloudHttpRepository
    private lateinit var cloud: CloudRepository

    @Before
    fun setUp() {
        appServer = AppServerStandIn().start()
        oss = OssServerStandIn().start()
        camera = P2PLink.addCamera(SimulatedCamera(did))
        // Records the camera's clips on the OSS server together with the app server and returns
        // their keys.
        keys = oss.addCamera(camera, appServer)
        devices = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(context, logManager), logManager, pathUtils, prefs,
            CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(),
            SdkHttpRepository(logManager, SdkRetrofitClient(logManager)), DeviceCache(prefs)
        )
        cloudHttp = CloudHttpRepository(logManager, prefs, CloudRetrofitClient(logManager))
        cloud = CloudRepository(context, logManager, pathUtils, cloudHttp, CloudStoragePlayer(logManager, pathUtils))
        // The P2P library must report ready, with the wait capped at 5 s, before any device is
        // added.
        devices.initRepository(true, "")
        runBlocking {
            withTimeout(5_000) { devices.p2pSOReady.first() }
            devices.addDevice("cam", did, "admin", "888888", "0", null)
            // Polls every 20 ms for up to 10 s until the camera is online and its permission group
            // is no longer UNKNOWN; a timeout fails setUp.
            withTimeout(10_000) {
                while (!devices.isOnline(did) || devices.getDevices().first { it.did == did }.devicePermissionGroup ==
                    DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN) delay(20)
            }
            // As the device list does before it opens the cloud screen.
            val info = cloud.getCloudStorageInfo(did, "goodcamandroid", "", Locale.getDefault().country)
            // The key seed is passed on as its MD5 from DesUtils.md5Encode, together with the
            // encrypted data.
            cloud.initDeviceCloudStorageConfig(did, info.encryptedData, DesUtils.md5Encode(info.keySeed))
        }
    }

    @After
    fun tearDown() {
        // The cloud repository is cleaned up before the devices are freed. Resetting P2PLink drops
        // every simulated camera, so cameras never carry over between tests.
        cloud.cleanup()
        devices.free()
        P2PLink.reset()
        oss.stop()
        appServer.stop()
    }

    /** Runs the main looper (view model scopes, posted LiveData) until [done] holds. */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * initData and then initDefaultData start loading this camera's dates and clips, which reach
     * the tests through cloud.cloudVideos.
     */
    private fun cloudScreen() = CloudAllOssViewModel(devices, cloud, logManager, pathUtils, prefs).apply {
        appContext = context
        initData(did)
        initDefaultData()
    }

    /**
     * A copy-on-write list, because the IO coroutine appends decoded frames while the test thread
     * reads the list's size.
     */
    private fun collectPictures(): MutableList<Bitmap> = CopyOnWriteArrayList<Bitmap>().also { pictures ->
        CoroutineScope(Dispatchers.IO).launch { cloud.cloudVideoDataProcessors.cloudVideoDataProcessor1.collect { pictures += it } }
    }

    @Test
    fun cloudScreenShowsTheNewestDayAndItsClipsByFilter() {
        val screen = cloudScreen()
        waitFor { cloud.cloudVideos.value != null }

        // Dates are expected distinct and newest first.
        assertEquals(keys.map { it.split("/")[2] }.distinct().sortedDescending(), screen.cloudDates)
        assertEquals(context.getString(R.string.today), screen.currentDateOb.get())
        val today = cloud.cloudVideos.value!!.getContentIfNotHandled()!!
        // Today's list holds every key whose path contains the newest date, in sorted order.
        assertEquals(keys.filter { "/${screen.cloudDates[0]}/" in it }.sorted(), today.map { it.objKey })

        screen.currentFilterIndex = 2
        screen.clickPreview()
        // With filter index 2, clickPreview loads the day before. The wait compares by identity,
        // so it ends as soon as a new list replaces today's.
        waitFor { cloud.cloudVideos.value?.peekContent() !== today }
        val alarms = cloud.cloudVideos.value!!.peekContent()
        assertEquals(context.getString(R.string.yesterday), screen.currentDateOb.get())
        // Exactly one clip from that day passes the filter, and it is an alarm.
        assertEquals(listOf(true), alarms.map { it.isAlarm })
        assertTrue("/${screen.cloudDates[1]}/" in alarms[0].objKey)
    }

    @Test
    fun chosenClipDownloadsDecryptsAndPlaysWithItsAudio() {
        // The host codecs are installed before playback so that the clip can be decoded in the
        // test.
        HostVideoCodecs.install()
        val screen = cloudScreen()
        waitFor { cloud.cloudVideos.value != null }
        val clip = cloud.cloudVideos.value!!.peekContent()[0]
        val pictures = collectPictures()

        screen.playCloudVideo(0, clip)
        // Waits for at least five decoded frames and for the audio packet total to be posted.
        waitFor { pictures.size >= 5 && screen.totalAudioPackets.value != null }

        // The downloaded file must be exactly as long as the OSS object.
        assertEquals(oss.objects[clip.objKey]!!.size.toLong(), File(pathUtils.getCloudDownloadPath(did, clip.fileName)).length())
        assertEquals(20, screen.totalAudioPackets.value)
        assertEquals(320 to 180, pictures[0].width to pictures[0].height)
        assertFalse(screen.isCloudPause.get()!!)
    }

    @Test
    fun clipWithoutAudioPlaysEachFrameOnceHoldsWhilePausedAndRunsAtItsSpeed() = runBlocking {
        HostVideoCodecs.install()
        // With audioRecord at 0, the clip recorded next carries no audio.
        camera.cloudParms["audioRecord"] = 0
        val clip = ItemCloudVideoModel(did, oss.record(camera, Date(), alarm = false))
        val path = File(context.cacheDir, clip.fileName).path
        // toList gathers every progress item until the download flow ends, and the last one must
        // report completed and success.
        val done = withTimeout(10_000) { cloud.downloadFileWithProgress(did, clip.objKey, path).toList().last() }
        assertTrue(done.completed && done.success)

        val pictures = collectPictures()
        cloud.startCloudVideo(path, did, devices.getCloudKey(did))
        withTimeout(20_000) { while (pictures.size < 3) delay(20) }
        // The 300 ms wait lets a frame that was already decoding arrive. After that, the count
        // must stay the same for another 600 ms.
        cloud.pauseCloudVideo()
        delay(300)
        val held = pictures.size
        delay(600)
        assertEquals(held, pictures.size)
        cloud.replayCloudVideo()
        repeat(3) { cloud.setCloudPlaySpeed() }
        val start = System.currentTimeMillis()
        // Progress 19 is the last of the clip's 20 frames.
        withTimeout(20_000) { cloud.currentProgress.first { it == 19 } }
        // 8x: the 15 or so frames left take 19 ms each (150 ms at 1x).
        assertTrue(System.currentTimeMillis() - start < 800)
        delay(500)
        // After the pause, the replay and the speed changes, there are still exactly 20 frames, so
        // none was shown twice or dropped.
        assertEquals(20, pictures.size)
    }

    @Test
    fun reminderReadsThePlanTheServerHolds() {
        // 241 hours ahead, so the plan still has 10 whole days left even as the test runs, and the
        // reminder shows 10.
        val end = Date(System.currentTimeMillis() + (10 * 24 + 1) * 3_600_000L)
        appServer.packages[did] = AppServerStandIn.CloudPackage(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(end), 2, 7)
        val screen = cloudScreen()
        waitFor { screen.remindTextOB.get() != "" }

        // With days left, the screen shows the remaining-days text, and the plan counts as not
        // expired.
        assertEquals(context.getString(R.string.act_cloud_remind3, 10), screen.remindTextOB.get())
        assertFalse(screen.goodsExpired.get()!!)

        // With no plan on the server, a fresh screen shows the plain reminder and counts the plan
        // as expired.
        appServer.packages.remove(did)
        val unpaid = cloudScreen()
        waitFor { unpaid.remindTextOB.get() != "" }
        assertEquals(context.getString(R.string.act_cloud_remind), unpaid.remindTextOB.get())
        assertTrue(unpaid.goodsExpired.get()!!)
    }

    @Test
    fun clearingFromTheSettingsRemovesTheCamerasClips() {
        // A second camera with its own alarm clip shows that clearing reaches only the chosen
        // camera's objects.
        val other = P2PLink.addCamera(SimulatedCamera("SIMC-000004-PQRST"))
        val othersKey = oss.record(other, Date(), alarm = true)
        val settings = CloudStorageSettingViewModel(devices, cloud, logManager, cloudHttp).apply { appContext = context }
        settings.initData(did)
        assertTrue(settings.showClearBtnOb.get()!!)

        settings.clearCloudStorage()
        waitFor { settings.showToast.value != null }

        assertEquals(R.string.succeed_clear_all_cloud_video, settings.showToast.value!!.peekContent())
        // Only the other camera's object is left on OSS.
        assertEquals(listOf(othersKey), oss.objects.keys.toList())
        // After the clear, this camera has no dates left under its cloud records path.
        assertEquals(emptyList<String>(), runBlocking { cloud.getCloudDates(did, devices.getCloudRecordsParentPath(did)) })
    }

    @Test
    fun aTouchOnTheVideoShowsTheMiddleControls() {
        val screen = Robolectric.buildActivity(PlayBackActivity::class.java).setup()
        // PlayBackActivity must host exactly one CloudAllOssFragment, and its controls start
        // hidden.
        val tab = screen.get().supportFragmentManager.fragments.filterIsInstance<CloudAllOssFragment>().single()
        assertFalse(tab.mViewModel.showCloudControls.get()!!)

        // A finger on the frame around the picture, not a click on the picture itself.
        val video = tab.requireView().findViewById<View>(R.id.fl_1)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The down and the up share one down time, 50 ms apart, at (10, 10) inside fl_1.
            video.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, 10f, 10f, 0))
        }
        // Moves the main looper's clock on by 400 ms, so tasks posted with delays up to then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        waitFor { tab.mViewModel.showCloudControls.get() == true }
        // The activity is taken down through pause, stop and destroy so that it does not outlive
        // the test.
        screen.pause().stop().destroy()
    }
}
