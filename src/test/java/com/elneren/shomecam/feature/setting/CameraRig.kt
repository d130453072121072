package com.elneren.shomecam.feature.setting

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DevicePermissionGroup
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.RetrofitClient
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.server.AppServerStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The engine as the app builds it, a simulated camera on the P2P stand-in and the app server. */
class CameraRig(setUp: SimulatedCamera.() -> Unit = {}) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server = AppServerStandIn().start()
    val pathUtils = PathUtils(app)
    val logManager = LogManager(pathUtils)
    val preferencesUtils = PreferencesUtils(app)
    val httpRepository = HttpRepository(logManager, RetrofitClient(logManager))
    // The setUp block runs on the camera before it joins the link, so the values it sets are
    // already there when the app first connects.
    val camera: SimulatedCamera = P2PLink.addCamera(SimulatedCamera("SETT123456ABCDE").apply(setUp))
    val did get() = camera.did
    val repository = DeviceRepository(
        P2PManager(app, logManager), logManager, pathUtils, preferencesUtils,
        CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(), httpRepository, DeviceCache(preferencesUtils)
    )

    init {
        repository.initRepository(true, "")
        runBlocking {
            // addDevice runs only after p2pSOReady has emitted once; first() suspends until then.
            repository.p2pSOReady.first()
            repository.addDevice("camera", did, camera.user, camera.pwd, "0", null)
        }
        // Being online is not enough: the wait also needs the permission group to have left
        // UNKNOWN, so pages that depend on rights see real ones.
        until("camera online with its rights") {
            repository.isOnline(did) && repository.getDevices().first { it.did == did }.devicePermissionGroup != DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        }
    }

    fun <T : BaseViewModel> prepare(vm: T): T = vm.also { it.appContext = app }

    /** Runs the main looper, its clock keeping pace with the real one, until the condition holds. */
    fun until(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Real time and looper time advance together in 20 ms steps; the default 10_000 ms gives
        // about 500 checks before an AssertionError naming what was awaited.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // One more idle after the condition holds runs whatever the last step posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() {
        repository.free()
        P2PLink.reset()
        server.stop()
    }
}
