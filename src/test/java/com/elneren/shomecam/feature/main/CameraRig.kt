/*
 * Builds the remote-device repository through the module's provider with fresh collaborators, and
 * readies it in init by waiting for p2pSOReady. A test creates one rig and adds each simulated
 * camera with addOnline. It then drives view models while waitFor or awaitEvent runs the main
 * looper. At the end, close must be called so the repository is freed and P2PLink is reset for the
 * next test.
 */
package com.elneren.shomecam.feature.main

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.RetrofitClient
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/** The camera engine as the app builds it, with simulated cameras on the P2P stand-in. */
class CameraRig {
    val context: Context = ApplicationProvider.getApplicationContext()
    val pathUtils = PathUtils(context)
    val logManager = LogManager(pathUtils)
    val prefs = PreferencesUtils(context)
    val httpRepository = HttpRepository(logManager, RetrofitClient(logManager))
    val repository: DeviceRepository = RemoteDeviceModule().provideDeviceRepository(
        P2PManager(context, logManager), logManager, pathUtils, prefs,
        CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(), httpRepository, DeviceCache(prefs)
    )

    init {
        repository.initRepository(true, "")
        // Blocks construction for up to 5 seconds until p2pSOReady first emits, so addOnline
        // cannot add a device before then.
        runBlocking { withTimeout(5_000) { repository.p2pSOReady.first() } }
    }

    /** Adds the camera to the app and waits until it is online with its rights and attributes read. */
    fun addOnline(camera: SimulatedCamera): SimulatedCamera = runBlocking {
        // The camera joins the link before addDevice, so the app can reach it once it is added.
        P2PLink.addCamera(camera)
        repository.addDevice("cam", camera.did, camera.user, camera.pwd, "0", null)
        // Being online is not enough: canViewLive must also hold before the camera is returned.
        waitFor { repository.isOnline(camera.did) && repository.canViewLive(camera.did) }
        camera
    }

    /**
     * Runs the main looper and waits 20 ms between checks. withTimeout throws
     * TimeoutCancellationException after 10 seconds.
     */
    fun waitFor(condition: () -> Boolean) = runBlocking {
        withTimeout(10_000) {
            while (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
    }

    /** Waits until the view model has posted this event to the LiveData. */
    fun <T> awaitEvent(data: LiveData<Event<T>>, content: T) = waitFor { data.value?.peekContent() == content }

    fun close() {
        // The repository is freed before the link is reset.
        repository.free()
        P2PLink.reset()
    }
}
