/*
 * Exercises the device settings page end to end: its header, rename, reboot and factory reset, the
 * share-user limit, the cloud plan lookup and a firmware upgrade with progress. The view model is
 * built and initViewModel is called as a field initialiser after the rig has connected, so header
 * values can be asserted without waiting. The reboot step relies on reconnecting by hand. The
 * reset step needs the camera to stay silent the first time and answer the second.
 */
package com.elneren.shomecam.feature.setting

import `object`.p2pipcam.nativecaller.NativeCaller
import com.elneren.remotedevice.cmd.ReplyCheckOtaModel
import com.elneren.shomecam.R
import com.elneren.stubs.server.AppServerStandIn
import com.google.gson.JsonObject
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository
import com.zw.cloudstorage.http.RetrofitClient as CloudRetrofitClient

@RunWith(RobolectricTestRunner::class)
class SettingViewModelTest {
    private val rig = CameraRig()
    private val vm = rig.prepare(
        SettingViewModel(
            rig.repository,
            CloudRepository(rig.app, rig.logManager, rig.pathUtils,
                CloudHttpRepository(rig.logManager, rig.preferencesUtils, CloudRetrofitClient(rig.logManager)), CloudStoragePlayer(rig.logManager, rig.pathUtils)),
            rig.logManager, rig.preferencesUtils, rig.httpRepository
        )
    ).also { it.initViewModel(rig.did) }

    @After
    fun tearDown() = rig.close()

    @Test
    fun pageShowsTheCameraAndRenameRebootAndResetReachIt() {
        // Name, online state and settable state are already in place from initViewModel; only the
        // firmware version needs a round trip.
        assertEquals(listOf("camera", true, true), listOf(vm.deviceName.get(), vm.onLine.get(), vm.canSetting.get()))
        rig.until("firmware version") { vm.currentVersionOb.get() == "${rig.camera.productName}-${rig.camera.fwVer}" }
        vm.updateDeviceName("Kitchen")
        rig.until("renamed") { rig.repository.getDeviceName(rig.did) == "Kitchen" }

        vm.rebootDevice()
        rig.until("rebooted") { vm.rebootResult.value != null }
        assertEquals(true, vm.rebootResult.value!!.peekContent())

        // The camera restarts; the device list's refresh connects again.
        rig.until("restarting") { !NativeCaller.CheckConnectHadle(rig.did).startsWith("${rig.did}: online") }
        runBlocking { rig.repository.reconnectDevice(rig.did) }
        rig.until("back after the reboot") { NativeCaller.CheckConnectHadle(rig.did).startsWith("${rig.did}: online") }
        // Changed by hand so that the answered reset can later be seen to put it back to 0.
        rig.camera.rotmir = 3
        rig.camera.answering = false
        vm.resetDevice()
        // A longer limit than the default 10_000 ms, since an unanswered reset gives a result only
        // once the view model stops waiting.
        rig.until("reset unanswered", 15_000) { vm.resetResult.value != null }
        assertEquals(false, vm.resetResult.value!!.peekContent())
        // A failed reset leaves the app's stored device name alone.
        assertEquals("Kitchen", rig.repository.getDeviceName(rig.did))
        rig.camera.answering = true
        // Cleared so the next until waits for a new result instead of passing on the old false.
        vm.resetResult.value = null
        vm.resetDevice()
        rig.until("reset") { vm.resetResult.value != null }
        assertEquals(true, vm.resetResult.value!!.peekContent())
        assertEquals(0, rig.camera.rotmir)
        assertEquals("UNKNOWN", rig.repository.getDeviceName(rig.did))
    }

    @Test
    fun sharingStopsAtFourUsersAndTheCloudPageOpensOnTheServersPlan() {
        vm.shareDevice()
        rig.until("room to share") { vm.allowAdd.value != null }
        assertEquals(true, vm.allowAdd.value!!.peekContent())
        // Four share users are added on the camera directly, which the test expects to be the
        // limit.
        repeat(4) { i -> rig.camera.shareUsers += JsonObject().apply { addProperty("shareName", "U$i"); addProperty("shareUser", "U$i"); addProperty("sharePwd", "p") } }
        vm.shareDevice()
        // allowAdd already holds true from the first call, so the wait ends only when a new false
        // arrives.
        rig.until("full") { vm.allowAdd.value!!.peekContent() == false }
        assertEquals(R.string.current_device_be_sahred_max, vm.showToast.value!!.peekContent())

        // The server's plan for this DID carries buyType 2, and the page must report it unchanged.
        rig.server.packages[rig.did] = AppServerStandIn.CloudPackage("2099-01-01 00:00:00", 2, 7)
        vm.checkCloudGoods()
        rig.until("plan") { vm.checkCloudLD.value != null }
        assertEquals(2, vm.checkCloudLD.value!!.peekContent().buyType)
    }

    @Test
    fun firmwareFromTheServerReachesTheCameraWithProgress() {
        // A 64 KiB image of bytes 0 to 255 repeating, large enough to arrive in more than one
        // progress report.
        val image = ByteArray(64 * 1024) { it.toByte() }
        rig.server.firmware[rig.camera.productName] = AppServerStandIn.Firmware("101", image)
        vm.getOtaInfo()
        rig.until("ota info") { vm.otaInfoLD.value != null }
        val ota = vm.otaInfoLD.value!!.peekContent()
        assertEquals("101", ota.version)

        val progress = mutableListOf<ReplyCheckOtaModel>()
        // The observer starts collecting every progress event from the repository, not the view
        // model, before checkOta begins the transfer.
        rig.repository.checkOtaProgress.observeForever { progress += it.peekContent() }
        vm.checkOta(ota)
        rig.until("upgraded") { progress.any { it.type == 1 } }
        assertEquals(image.size, progress.last().now_size)
        // Comparing with a sorted copy proves the sizes never fall; the last one equals the image
        // size of 65,536 bytes.
        assertEquals(progress.map { it.now_size }.sortedBy { it }, progress.map { it.now_size })
        assertEquals(true, progress.size > 1)
        assertEquals(101, rig.camera.fwVer)
    }
}
