package com.elneren.shomecam.feature.addDevice

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.wifi.WifiRxManager
import com.elneren.stubs.camera.BleCamera
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.RadioHost
import com.elneren.stubs.camera.SimulatedCamera
import com.zw.bluenexus.BluetoothNexusStrategy
import com.zw.bluenexus.NexusEvent
import com.zw.bluenexus.NexusState
import com.zw.pairingnetwork.ApPairingStrategy
import com.zw.pairingnetwork.BluetoothPairingStrategy
import com.zw.pairingnetwork.PairingEvent
import com.zw.pairingnetwork.PairingModel
import com.zw.pairingnetwork.PairingState
import com.zw.pairingnetwork.SelectApModel
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingLabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val log = LogManager(PathUtils(app))
    private val host = RadioHost(app)

    @After
    fun tearDown() {
        host.stop()
        P2PLink.reset()
    }

    private fun waitUntil(ms: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun <T> collect(flow: Flow<T>) = CopyOnWriteArrayList<T>().also { list ->
        CoroutineScope(Dispatchers.IO).launch { flow.collect { list += it } }
    }

    /** A camera fresh from the box: no Wi-Fi yet, its hotspot open, off the P2P network. */
    private fun newCamera(did: String, mac: String): BleCamera {
        val camera = SimulatedCamera(did).apply { wifiSsid = ""; wifiPwd = ""; apMode = true; reachable = false }
        P2PLink.addCamera(camera)
        return BleCamera(camera, mac).also { host.cameras += it }
    }

    @Test
    fun bleCheckReportsTheCameraStateAndARebootReachesIt() {
        val ble = newCamera("ABCD12345EFGHJ", "00:11:22:33:44:55")
        ble.camera.apply { apMode = false; wifiSsid = "HomeNet"; wifiPwd = "wrong" }
        host.start("HomeNet")
        val strategy = BluetoothNexusStrategy(BluetoothManagerKT(app, log), log)
        val events = CopyOnWriteArrayList<NexusEvent>()
        CoroutineScope(Dispatchers.IO).launch {
            strategy.nexusEventFlow.collect {
                events += it
                if (it.state == NexusState.NEXUS_STATE_ALREADY) strategy.checkDeviceStatus("goodcam", ble.name)
            }
        }
        strategy.startScan(ble.name)
        waitUntil { events.any { it.state == NexusState.NEXUS_STATE_WIFI_PASSWORD_ERROR } }
        strategy.rebootDevice(ble.name)
        waitUntil { events.any { it.state == NexusState.NEXUS_STATE_WRITE_RESTART_SUCCEED } }
        assertEquals(1, ble.restarts)
    }

    @Test
    fun blePairingTakesTheNewDidAndBringsTheCameraOnline() {
        val ble = newCamera("ABCD12345EFGHK", "00:11:22:33:44:56")
        host.start("HomeNet")
        val strategy = BluetoothPairingStrategy(BluetoothManagerKT(app, log), log)
        val events = collect(strategy.pairingEventFlow)
        strategy.startPairing(ble.mac, PairingModel("ble_config", "HomeNet", "home-pass-1", ble.name, "ABC123", "goodcam", resetDid = "NEWD12345ABCDE"))
        waitUntil { events.any { it.state == PairingState.PAIRING_SUCCEED } }
        assertEquals("NEWD12345ABCDE", ble.camera.did)
        assertTrue(P2PLink.checkOnline("NEWD12345ABCDE") in 0..60)
    }

    @Test
    fun apPairingJoinsTheHotspotAndBringsTheCameraOnline() {
        val ble = newCamera("ABCD12345EFGHL", "00:11:22:33:44:57")
        host.homeNetworks["HomeNet"] = 2412
        host.start("HomeNet")
        val strategy = ApPairingStrategy(app, WifiRxManager(app, log), log, OnLanLineDeviceRxManager(app))
        val found = collect(strategy.pairingDevices)
        val events = collect<PairingEvent>(strategy.pairingEventFlow)
        strategy.startScan()
        waitUntil { found.isNotEmpty() }
        assertEquals(SelectApModel(ble.name, ble.mac), found[0])
        strategy.startPairing(found[0], PairingModel("ap_config", "HomeNet", "home-pass-1", found[0].ssid, "ABC123", "goodcam"))
        waitUntil(20_000) { events.any { it.state == PairingState.PAIRING_SUCCEED } }
        assertTrue(P2PLink.checkOnline(ble.name) in 0..60)
    }
}
