/*
 * Robolectric tests of the add-camera flows: Wi-Fi band checks, BLE pairing, hotspot pairing,
 * share QR scanning, and a BLE status check followed by a reboot. setUp starts AppServerStandIn,
 * builds a DeviceRepository through RemoteDeviceModule, waits for p2pSOReady and gives RadioHost
 * one 2.4 GHz and one 5 GHz home network. tearDown stops the radio host, frees the repository,
 * resets P2PLink and stops the server. Tests wait through waitUntil, which keeps the main looper
 * moving while background work runs, and then compare view-model results with the simulated
 * camera's state.
 */
package com.elneren.shomecam.feature.addDevice

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DevicePermissionGroup
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.RetrofitClient
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils
import com.elneren.shomecam.core.utils.wifi.CyCzWifiUtils.WifiFrequency
import com.elneren.shomecam.core.utils.wifi.WifiRxManager
import com.elneren.shomecam.feature.addDevice.appairing.ApPairingViewModel
import com.elneren.shomecam.feature.addDevice.appairing.SearchApPairingDeviceViewModel
import com.elneren.shomecam.feature.addDevice.bluetooth.BluetoothPairingViewModel
import com.elneren.shomecam.feature.blecheck.BleCheckViewModel
import com.elneren.stubs.camera.BleCamera
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.RadioHost
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.server.AppServerStandIn
import com.google.gson.JsonParser
import com.google.zxing.activity.CaptureActivity
import com.google.zxing.activity.CaptureViewModel
import com.zw.bluenexus.BluetoothNexusStrategy
import com.zw.bluenexus.NexusState
import com.zw.pairingnetwork.ApPairingStrategy
import com.zw.pairingnetwork.BluetoothPairingStrategy
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a camera as the app joins it: the view models and strategies over the BLE/Wi-Fi radio host,
 * the simulated cameras on the P2P stand-in and the app server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val pathUtils = PathUtils(app)
    private val log = LogManager(pathUtils)
    private val prefs = PreferencesUtils(app)
    private val host = RadioHost(app)
    private lateinit var server: AppServerStandIn
    private lateinit var http: HttpRepository
    private lateinit var repository: DeviceRepository

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        http = HttpRepository(log, RetrofitClient(log))
        repository = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(app, log), log, pathUtils, prefs, CustomVideoRecord(pathUtils, log), DecoderThreadFactory(), http, DeviceCache(prefs)
        )
        repository.initRepository(true, "")
        runBlocking { withTimeout(5_000) { repository.p2pSOReady.first() } }
        // Frequencies are in MHz: 2412 is a 2.4 GHz channel and 5180 a 5 GHz one, which the band
        // test relies on.
        host.homeNetworks["HomeNet"] = 2412
        host.homeNetworks["HomeNet-5G"] = 5180
    }

    @After
    fun tearDown() {
        host.stop()
        repository.free()
        P2PLink.reset()
        server.stop()
    }

    /**
     * Each round idles the main looper for 50 ms of virtual time and sleeps 20 ms of real time, so
     * both posted main-thread work and background threads make progress. check throws once ms of
     * wall time has passed.
     */
    private fun waitUntil(ms: Long = 30_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A camera fresh from the box: no Wi-Fi yet, its hotspot open, off the P2P network. */
    private fun newCamera(did: String, mac: String): BleCamera {
        // Starts with empty Wi-Fi settings, the hotspot on and no P2P reach, until pairing changes
        // them.
        val camera = SimulatedCamera(did).apply { wifiSsid = ""; wifiPwd = ""; apMode = true; reachable = false }
        P2PLink.addCamera(camera)
        // The BLE wrapper is added to the radio host so scans can find it.
        return BleCamera(camera, mac).also { host.cameras += it }
    }

    /**
     * Starts the radio host on HomeNet and gives the view model the camera's BLE name and mac, the
     * chosen network and the password.
     */
    private fun blePairing(ble: BleCamera, password: String) =
        BluetoothPairingViewModel(repository, BluetoothPairingStrategy(BluetoothManagerKT(app, log), log), log, http, prefs).apply {
            host.start("HomeNet")
            initData(ble.name, "camera", ble.mac, "HomeNet", password, 1)
        }

    @Test
    fun theWifiPageListsOnly24GHzNetworksAndTellsTheBandOfTheChosenOne() = runBlocking {
        host.start("HomeNet")
        // Polls until HomeNet's band is known, so scan results exist before they are read.
        waitUntil { CyCzWifiUtils(app, log).checkWifiFrequency(app, "HomeNet") != WifiFrequency.UNKNOWN }
        val wifiUtils = CyCzWifiUtils(app, log)

        // getScanWifiResult(true) leaves out the 5 GHz network.
        assertEquals(listOf("HomeNet"), wifiUtils.getScanWifiResult(true).map { it.wifiName })
        assertEquals(WifiFrequency.FREQUENCY_5GHZ, wifiUtils.checkWifiFrequency(app, "HomeNet-5G"))
        // A network missing from the scan gives UNKNOWN.
        assertEquals(WifiFrequency.UNKNOWN, wifiUtils.checkWifiFrequency(app, "Elsewhere"))
    }

    @Test
    fun blePairingAddsTheCameraUnderTheServersNewDidAndItComesOnline() {
        val ble = newCamera("SIMC-12345-ABCDE", "00:11:22:33:44:01")
        // The server hands out a new id for this camera name, and pairing must move the camera to
        // that id.
        server.newDeviceIds[ble.name] = "SIMD-12345-FGHIJ"
        val vm = blePairing(ble, "home-pass-1")

        // Waits for pairing result 0 before adding the device.
        waitUntil { vm.pairingNetworkResult.value?.peekContent() == 0 }
        vm.addDevice()
        waitUntil { vm.addDeviceResult.value != null }

        assertTrue(vm.addDeviceResult.value!!.peekContent().first)
        assertEquals("SIMD-12345-FGHIJ", ble.camera.did)
        waitUntil { repository.isOnline("SIMD-12345-FGHIJ") }
        // The camera's password ends up equal to the one saved in prefs under RandomDevPwd.
        assertEquals(prefs.getString("RandomDevPwd"), ble.camera.pwd)
    }

    @Test
    fun aWrongWifiPasswordGivesTheCamerasErrorCode() {
        val ble = newCamera("SIMC-12345-KLMNO", "00:11:22:33:44:02")
        val vm = blePairing(ble, "not-the-password")

        waitUntil { vm.pairingNetworkResult.value != null }

        // Pairing reports 100, and the camera stays unreachable over P2P.
        assertEquals(100, vm.pairingNetworkResult.value!!.peekContent())
        assertFalse(ble.camera.reachable)
    }

    @Test
    fun apPairingFindsTheHotspotAndAddsTheCamera() {
        val ble = newCamera("SIMC-12345-PQRST", "00:11:22:33:44:03")
        host.start("HomeNet")
        val search = SearchApPairingDeviceViewModel(repository, ApPairingStrategy(app, WifiRxManager(app, log), log, OnLanLineDeviceRxManager(app)), log)
        search.startScan()
        // Scans until the hotspot is listed; single then asserts it is the only one.
        waitUntil { search.apDevices.value!!.isNotEmpty() }
        val hotspot = search.apDevices.value!!.single()
        search.stopScan()

        val vm = ApPairingViewModel(repository, ApPairingStrategy(app, WifiRxManager(app, log), log, OnLanLineDeviceRxManager(app)), log, http, prefs)
        vm.startPairing(hotspot, "HomeNet", "home-pass-1")
        waitUntil(30_000) { vm.pairingNetworkResult.value?.peekContent() == 0 }
        // Adds the camera by its hotspot SSID with the admin user.
        vm.addDevice("camera", hotspot.ssid, "admin", "1")
        waitUntil { vm.addDeviceResult.value != null }

        assertTrue(vm.addDeviceResult.value!!.peekContent().first)
        // Waits for the id given by ble.name to come online; the camera must also have left
        // hotspot mode.
        waitUntil { repository.isOnline(ble.name) }
        assertFalse(ble.camera.apMode)
    }

    @Test
    fun aScannedShareQrAddsTheSharedCameraWithItsRights() {
        val camera = P2PLink.addCamera(SimulatedCamera("SIMC-12345-UVWXY"))
        camera.shareUsers.add(JsonParser.parseString("""{"shareName":"Ann","shareUser":"ANN001","sharePwd":"x1","shareAuth":2}""").asJsonObject)
        // The share expires 600 s, ten minutes, after the current time in seconds.
        val shared = ShareDeviceModel(camera.did, "kitchen", "ANN001", "x1", 2, System.currentTimeMillis() / 1000 + 600, "goodcam", "")
        // The share model is turned into JSON, drawn as a QR frame and decoded back at 640x480; !!
        // fails the test if nothing is decoded.
        val model = CaptureActivity.decodeShareQr(RadioHost.qrFrame(TCGson.toJson(shared)), 640, 480)!!
        val vm = CaptureViewModel(repository, log)

        // addDevice takes its fields from the model that checkQRCode returned, so that check must
        // succeed first.
        vm.checkQRCode(model)
        waitUntil { vm.checkQRCodeResult.value != null }
        val (ok, checked) = vm.checkQRCodeResult.value!!.peekContent()
        assertTrue(ok)
        vm.addDevice(checked.deviceName, checked.did, checked.shareUser, checked.sharePwd, checked.ppSvr)
        waitUntil { vm.addDeviceResult.value != null }

        assertTrue(vm.addDeviceResult.value!!.peekContent().first)
        val device = { repository.getDevices().first { it.did == camera.did } }
        // Rights are known only after check-user, so the test waits for a known permission group
        // before checking the rights of shareAuth 2.
        waitUntil { repository.isOnline(camera.did) && device().devicePermissionGroup != DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN }
        assertTrue(repository.canViewCloudPlayback(camera.did))
        assertFalse(repository.canSetting(camera.did))
    }

    @Test
    fun bleCheckReportsTheCameraStateAndARebootReachesIt() {
        val ble = newCamera("SIMC-12345-ZABCD", "00:11:22:33:44:04")
        // The camera is set to HomeNet with a different password, so the check waits for
        // NEXUS_STATE_WIFI_PASSWORD_ERROR.
        ble.camera.apply { apMode = false; wifiSsid = "HomeNet"; wifiPwd = "changed-since" }
        host.start("HomeNet")
        val vm = BleCheckViewModel(BluetoothNexusStrategy(BluetoothManagerKT(app, log), log), repository, log)

        vm.startCheck(ble.name)
        waitUntil { vm.status.value?.peekContent() == NexusState.NEXUS_STATE_WIFI_PASSWORD_ERROR }
        vm.rebootDevice()
        // The reboot is confirmed once the status reaches NEXUS_STATE_WRITE_RESTART_SUCCEED.
        waitUntil { vm.status.value?.peekContent() == NexusState.NEXUS_STATE_WRITE_RESTART_SUCCEED }

        // One reboot request restarts the camera exactly once.
        assertEquals(1, ble.restarts)
    }
}
