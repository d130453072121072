/*
 * Drives the main screen's view model against a CameraRig holding one simulated camera that is
 * already online, with AppServerStandIn and OssServerStandIn started before the rig. setUp builds
 * the view model by hand from the rig's repository, HTTP repository, paths, preferences and log
 * manager, plus newly made cloud, permission, push and LAN helpers. tearDown closes everything in
 * reverse order. Each test calls one view-model action, then waits for the engine or the camera to
 * show its effect, using the rig's waitFor or awaitEvent or a repository flow read under a
 * timeout.
 */
package com.elneren.shomecam.feature.main

import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.elneren.shomecam.core.utils.permission.PermissionUtil
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.oss.OssServerStandIn
import com.elneren.stubs.server.AppServerStandIn
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import com.zw.pushcore.PushManager
import kotlinx.coroutines.async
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
import com.elneren.shomecam.http.HttpRepository as AppHttpRepository
import com.elneren.shomecam.http.RetrofitClient as AppRetrofitClient
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository
import com.zw.cloudstorage.http.RetrofitClient as CloudRetrofitClient

/** The main screen's view model with the engine, the simulated camera and the server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class NUIMainViewModelTest {
    private lateinit var server: AppServerStandIn
    private lateinit var oss: OssServerStandIn
    private lateinit var rig: CameraRig
    private lateinit var camera: SimulatedCamera
    private lateinit var viewModel: NUIMainViewModel

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        oss = OssServerStandIn().start()
        rig = CameraRig()
        // The tests later flip reachable and sdPresent on the camera that addOnline hands back,
        // which changes what the engine sees of it.
        camera = rig.addOnline(SimulatedCamera("SIMC-000001-ABCDE"))
        // Inside run, the names repository, httpRepository, context, logManager, pathUtils and
        // prefs all resolve to the rig's members.
        rig.run {
            viewModel = NUIMainViewModel(
                repository, httpRepository,
                CloudRepository(context, logManager, pathUtils, CloudHttpRepository(logManager, prefs, CloudRetrofitClient(logManager)),
                    CloudStoragePlayer(logManager, pathUtils)),
                pathUtils, prefs, logManager, PermissionUtil(context, prefs), PushManager(context, logManager, emptyMap()),
                AppHttpRepository(logManager, AppRetrofitClient(logManager), prefs), OnLanLineDeviceRxManager(context)
            )
        }
    }

    @After
    fun tearDown() {
        // Shutdown runs in the reverse of setUp: first the rig, then the two servers that were
        // started before it.
        rig.close()
        oss.stop()
        server.stop()
    }

    /**
     * Leaves the repository showing the camera in state group 2 while the camera itself can be
     * reached again, the state the refresh test starts from.
     */
    private fun dropOff() {
        camera.reachable = false
        rig.waitFor { rig.repository.getDeviceStateGroup(camera.did) == 2 }
        camera.reachable = true
    }

    @Test
    fun pullToRefreshReportsAtOnceAndBringsBackACameraThatDroppedOff() = runBlocking {
        dropOff()
        // async lets the collection wait alongside refreshAllDevices, and withTimeout fails the
        // test after five seconds if nothing is emitted.
        val result = async { withTimeout(5_000) { rig.repository.refreshDeviceListResult.first() } }
        viewModel.refreshAllDevices()
        // The refresh must report Pair(true, 0) straight away, while the camera is still in group
        // 2; its return to group 0 is awaited only afterwards.
        assertEquals(Pair(true, 0), result.await())
        rig.waitFor { rig.repository.getDeviceStateGroup(camera.did) == 0 }
    }

    @Test
    fun reconnectRestartsTheSessionOfAnOnlineCamera() = runBlocking {
        val connecting = async {
            withTimeout(10_000) {
                rig.repository.deviceStatusFlow.first {
                    // Only this camera's CONNECTING status ends the wait; statuses for any other
                    // device on the flow are skipped.
                    it.first == camera.did && it.second.status == DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECTING
                }
            }
        }
        viewModel.reconnectDevice(camera.did)
        connecting.await()
        // After passing through CONNECTING, the session must settle back in group 0, the group an
        // online camera holds.
        rig.waitFor { rig.repository.getDeviceStateGroup(camera.did) == 0 }
    }

    @Test
    fun tfPlaybackOpensOnlyWhenTheCardIsReady() {
        viewModel.getSd(camera.did)
        rig.awaitEvent(viewModel.sdAlready, Pair(camera.did, true))

        // The card's state is cached until the list refreshes.
        camera.sdPresent = false
        // Clearing the cached models makes the next getSd query the camera again, so it now sees
        // that no card is present.
        runBlocking { rig.repository.resetAllCacheModel() }
        viewModel.getSd(camera.did)
        rig.awaitEvent(viewModel.sdAlready, Pair(camera.did, false))
        // Along with the false result, a missing card raises the no-SD toast, whose resource id
        // peekContent returns.
        assertEquals(R.string.sd_status_no_sd, viewModel.showToast.value!!.peekContent())
    }

    @Test
    fun cloudPlaybackSetsUpTheCamerasCloudStorageOrSaysItFailed() {
        viewModel.getCloudStorageInfo(camera.did)
        rig.awaitEvent(viewModel.initCloudStorageResult, Pair(camera.did, false))

        // Once the camera is registered with both servers (days = 1, perDay = 1), the same call
        // reports true.
        oss.addCamera(camera, server, days = 1, perDay = 1)
        viewModel.getCloudStorageInfo(camera.did)
        rig.awaitEvent(viewModel.initCloudStorageResult, Pair(camera.did, true))
    }

    @Test
    fun cloudPlanIsHandedToTheCamera() {
        oss.addCamera(camera, server, days = 1, perDay = 1)
        // The package gives buy type 2 and a 30-day cycle, and the assertions below read these
        // values back from the camera's cloudInfo.
        server.packages[camera.did] = AppServerStandIn.CloudPackage("2099-01-01 00:00:00", 2, 30)
        viewModel.requestDeviceGoodDays(camera.did)
        // The wait ends when cloudInfo holds cloudEnd. cloudSecret is only checked for being
        // non-empty, because the test never sets its value.
        rig.waitFor { camera.cloudInfo.has("cloudEnd") }
        assertEquals(2, camera.cloudInfo["cloudBuyType"].asInt)
        assertEquals(30, camera.cloudInfo["cloudCycleDays"].asInt)
        assertTrue(camera.cloudInfo["cloudSecret"].asString.isNotEmpty())
    }
}
