/*
 * Tests the SD-card timeline view model against a DeviceRepository built from RemoteDeviceModule
 * and a SimulatedCamera linked through P2PLink. setUp waits for p2pSOReady, adds the camera with
 * its password, waits for it to be online, and only then builds the view model. Results arrive in
 * two ways. Values the view model posts on the main looper are read through waitFor, which drives
 * that looper. Repository flows are collected in a background scope that subscribes 100 ms before
 * the action that makes them emit. tearDown cancels that scope, frees the repository and resets
 * the link, in that order.
 */
package com.elneren.shomecam.feature.playback.sd

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.RetrofitClient
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.feature.playback.PlayBackActivity
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackViewModel.DownloadState
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SD-card timeline's view model against the engine and a simulated camera. */
@RunWith(RobolectricTestRunner::class)
class SDTimelinePlaybackViewModelTest {
    private val did = "SIMC-000003-KLMNO"
    private lateinit var camera: SimulatedCamera
    private lateinit var repository: DeviceRepository
    private lateinit var pathUtils: PathUtils
    private lateinit var vm: SDTimelinePlaybackViewModel
    /**
     * Collectors run on IO threads so the test thread stays free to drive the main looper;
     * tearDown cancels the scope to stop any collectors that are still waiting.
     */
    private val background = CoroutineScope(Dispatchers.IO)

    @Before
    fun setUp() {
        // addDevice below uses the same password the camera is given here.
        camera = P2PLink.addCamera(SimulatedCamera(did, pwd = "pw-3"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        pathUtils = PathUtils(context)
        val logManager = LogManager(pathUtils)
        val prefs = PreferencesUtils(context)
        repository = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(context, logManager), logManager, pathUtils, prefs,
            CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(),
            HttpRepository(logManager, RetrofitClient(logManager)), DeviceCache(prefs)
        )
        repository.initRepository(true, "")
        runBlocking {
            withTimeout(5_000) { repository.p2pSOReady.first() }
            repository.addDevice("cam", did, "admin", "pw-3", "0", null)
            withTimeout(10_000) { while (!repository.isOnline(did)) delay(20) }
        }
        vm = SDTimelinePlaybackViewModel(repository, logManager, pathUtils, prefs)
        vm.appContext = context
    }

    @After
    fun tearDown() {
        background.cancel()
        repository.free()
        P2PLink.reset()
    }

    /**
     * Runs the main looper, where the view model's coroutines resume, with its clock kept to the
     * wall clock (for their delays), until [done] holds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        // check throws an IllegalStateException naming what was awaited once 15 seconds have
        // passed. Each round advances the looper 10 ms and sleeps 10 ms.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Opens the screen's first day as the fragment does: the days, then that day's list. */
    private fun openFirstDay(): List<ItemSDVideoModel> {
        vm.initDate(did)
        waitFor("record days") { repository.getDeviceTfRecordYears.value != null }
        // The days come from the repository's latest record-years event, and index 0 picks the
        // first of them.
        vm.sdPlayDates = repository.getDeviceTfRecordYears.value!!.peekContent().days
        vm.currentDateIndex.set(0)
        return loadList()
    }

    private fun loadList(): List<ItemSDVideoModel> {
        // The collector gets 100 ms to subscribe before refreshVideoData makes the list emit, so
        // that emission is caught.
        val list = background.async { repository.getDeviceTfRecordList.first() }
        Thread.sleep(100)
        vm.refreshVideoData()
        waitFor("record list") { list.isCompleted }
        // The deferred has already completed, so runBlocking returns its value without waiting.
        return runBlocking { list.await() }
    }

    @Test
    fun aDaysRecordListArrivesWithItsCovers() {
        val list = openFirstDay()

        // camera.now() is in seconds, hence the * 1000 for Date. The day is formatted as
        // yyyy_MM_dd in the US locale so it can be compared with the view model's first date.
        val today = SimpleDateFormat("yyyy_MM_dd", Locale.US).format(Date(camera.now() * 1000))
        assertEquals(today, vm.sdPlayDates.first())
        // The rows come in the reverse of the order recordingsOf gives.
        assertEquals(camera.recordingsOf(today).reversed(), list.map { it.fileName })
        // Read back in the camera's order, the middle one of the three recordings is the only
        // alarm recording.
        assertEquals(listOf(false, true, false), list.reversed().map { it.isAlarm })
        // Each row's cover is the file the camera's picture is saved to.
        waitFor("covers") { list.all { File(it.coverImageUrl.get()!!).length() > 0 } }
    }

    @Test
    fun playbackStartsAtTheChosenTimeAndFramesArrive() {
        // HostVideoCodecs is installed only in this test, the one that waits for decoded frames.
        HostVideoCodecs.install()
        // The last row is the first recording in recordingsOf's order.
        val file = openFirstDay().last()
        waitFor("video flows") { repository.getVideoDataFlows(did).isNotEmpty() }
        // Collection of the first frame from the first video flow starts before the drag starts
        // playback.
        val frame = background.async { repository.getVideoDataFlows(did)[0].first() }

        // startTime / 1000 gives the file's start in seconds, and 20 is the offset that the check
        // below adds to startOf.
        vm.dragSdTimeLine((file.startTime / 1000).toInt(), 20, file.fileName)

        waitFor("a frame") { frame.isCompleted }
        assertEquals(camera.width to camera.height, runBlocking { frame.await() }.let { it.width to it.height })
        val chosen = camera.startOf(file.fileName) + 20
        // The playback clock may be 0 to 3 seconds past the chosen point but never behind it. For
        // example, if startOf is 1000, the chosen point is 1020 and any value from 1020 to 1023
        // passes.
        assertTrue(repository.getTimePlaybackNow(did) - chosen in 0..3)
        // moveRulerResult becomes true once the drag has been handled.
        waitFor("ruler release") { vm.moveRulerResult.value == true }
    }

    @Test
    fun batchDownloadWritesTheFilesAndReportsProgress() {
        val files = openFirstDay().take(2)
        // The list is synchronized because the collector appends from an IO thread while the test
        // thread reads it.
        val states = Collections.synchronizedList(mutableListOf<DownloadState>())
        background.launch { vm.downloadState.collect { states += it } }
        // Gives the collector 100 ms to subscribe before the downloads start.
        Thread.sleep(100)

        vm.clickMultipleDownload(files)

        waitFor("all downloaded") { DownloadState.AllCompleted in states }
        files.forEach { file ->
            assertTrue(pathUtils.getTfDownloadFile("$did-${file.fileName}").length() > 0)
            val progress = states.filterIsInstance<DownloadState.Downloading>()
                .filter { it.model == file }.map { it.progress }
            // For each file, progress ends at 100 and never goes down, because sorting it must
            // leave it unchanged. For example, 10, 50, 100 passes and 10, 60, 50, 100 fails.
            assertEquals(100, progress.last())
            assertEquals(progress.sorted(), progress)
        }
        // There is one Completed state per file, in the same order the files were passed in.
        assertEquals(files, states.filterIsInstance<DownloadState.Completed>().map { it.model })
    }

    @Test
    fun batchDeleteRemovesTheFilesFromTheCamerasList() {
        val all = openFirstDay()
        val gone = all.take(2)
        val steps = Collections.synchronizedList(mutableListOf<MessageType>())
        background.launch { vm.deleteState.collect { steps += it.type } }
        // Subscribing before the delete catches the list that arrives by itself afterwards.
        val list = background.async { repository.getDeviceTfRecordList.first() }
        Thread.sleep(100)

        vm.deleteVideoFiles(gone)

        waitFor("delete done") { MessageType.MessageTypeSucceed in steps }
        // For two files, the steps must be loading, refresh twice, then succeed, in exactly that
        // order and with nothing else.
        assertEquals(
            listOf(MessageType.MessageTypeLoading, MessageType.MessageTypeRefresh, MessageType.MessageTypeRefresh,
                MessageType.MessageTypeSucceed), steps
        )
        // The day's list comes again by itself, without the deleted files.
        waitFor("the day's list") { list.isCompleted }
        // The remaining rows keep their order; only the first two are gone.
        assertEquals(all.drop(2).map { it.fileName }, runBlocking { list.await() }.map { it.fileName })
    }

    @Test
    fun aTapOnTheVideoShowsTheControlsAgain() {
        val screen = Robolectric.buildActivity(PlayBackActivity::class.java).setup()
        val pager = screen.get().findViewById<ViewPager2>(R.id.viewPager)
        // Page 1 holds the SD tab, and the wait below confirms its fragment has been attached.
        pager.currentItem = 1
        waitFor("the SD tab") { screen.get().supportFragmentManager.fragments.any { it is SDTimelinePlaybackFragment } }
        val tab = screen.get().supportFragmentManager.fragments.filterIsInstance<SDTimelinePlaybackFragment>().single()
        // The controls hide with no input once the tab opens, so the tap is tested starting from
        // the hidden state.
        waitFor("the controls hidden") { tab.mViewModel.showTFControls.get() == false }

        val video = tab.requireView().findViewById<View>(R.id.fl_zd)
        // A down event and then an up event at the same point and time make a tap on the video
        // area.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            video.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }

        waitFor("the controls shown") { tab.mViewModel.showTFControls.get() == true }
        // This activity has no controller in tearDown, so it is ended here.
        screen.pause().stop().destroy()
    }
}
