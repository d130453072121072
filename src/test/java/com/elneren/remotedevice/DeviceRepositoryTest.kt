/*
 * Robolectric tests that build a DeviceRepository through RemoteDeviceModule and drive it against
 * SimulatedCamera instances registered on P2PLink. Each test starts from setUp, which registers
 * one camera, initialises the repository and waits for p2pSOReady to emit. tearDown frees the
 * repository and resets P2PLink so cameras do not carry over between tests. Most tests poll
 * repository state every 20 ms under withTimeout instead of waiting on callbacks. The tests cover
 * rights from the check-user reply, a rejected password, live decoding, an alarm round trip, day
 * and record lists, a command with no reply and an unknown id.
 */
package com.elneren.remotedevice

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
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

/** The camera engine as the app builds it, against simulated cameras on the P2P stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    /**
     * Id of the camera that setUp registers with password pw-1; addOnline must pass that same
     * password to log in.
     */
    private val did = "SIMC-000001-ABCDE"
    private lateinit var camera: SimulatedCamera
    private lateinit var repository: DeviceRepository

    @Before
    fun setUp() {
        // Keeps the returned camera so tests can compare repository results with its width,
        // height, cloudKey and recordings.
        camera = P2PLink.addCamera(SimulatedCamera(did, pwd = "pw-1"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pathUtils = PathUtils(context)
        val logManager = LogManager(pathUtils)
        val prefs = PreferencesUtils(context)
        // One LogManager, PathUtils and PreferencesUtils are shared by every collaborator, and
        // prefs also backs the DeviceCache.
        repository = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(context, logManager), logManager, pathUtils, prefs,
            CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(),
            HttpRepository(logManager, RetrofitClient(logManager)), DeviceCache(prefs)
        )
        repository.initRepository(true, "")
        // Tests add devices only after p2pSOReady emits; the 5 s timeout turns a stalled start
        // into a failure instead of a hang.
        runBlocking { withTimeout(5_000) { repository.p2pSOReady.first() } }
    }

    @After
    fun tearDown() {
        // Frees the repository first, then resets P2PLink so the next setUp starts with no
        // registered cameras.
        repository.free()
        P2PLink.reset()
    }

    /**
     * Adds the device, then polls every 20 ms until it is online and check-user has set a
     * permission group; after 10 s without both, withTimeout fails the test.
     */
    private fun addOnline(id: String, user: String, pwd: String) = runBlocking {
        repository.addDevice("cam", id, user, pwd, "0", null)
        withTimeout(10_000) { while (!repository.isOnline(id) || !repository.isCheckUserDone(id)) delay(20) }
    }

    /**
     * Check-user counts as done once the device's permission group is no longer UNKNOWN; first
     * throws if no listed device has this id.
     */
    private fun DeviceRepository.isCheckUserDone(id: String) =
        getDevices().first { it.did == id }.devicePermissionGroup != DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN

    @Test
    fun addedCameraComesOnlineWithTheRightsItsCheckUserGave() {
        // A second camera built with only an id, whose share list gets one entry with shareAuth 2.
        val shared = P2PLink.addCamera(SimulatedCamera("SIMC-000002-FGHIJ"))
        shared.shareUsers.add(com.google.gson.JsonParser.parseString(
            """{"shareName":"Ann","shareUser":"ANN001","sharePwd":"x1","shareAuth":2}"""
        ).asJsonObject)

        // The first camera logs in as admin; the second is reached with the share entry's user and
        // password.
        addOnline(did, "admin", "pw-1")
        addOnline(shared.did, "ANN001", "x1")

        // The admin login gets setting and sharing rights and the camera's cloud key; the
        // shareAuth 2 login gets cloud playback only.
        assertTrue(repository.canSetting(did))
        assertTrue(repository.canSharing(did))
        assertEquals(camera.cloudKey, repository.getCloudKey(did))
        assertTrue(repository.canViewCloudPlayback(shared.did))
        assertFalse(repository.canSetting(shared.did))
        assertFalse(repository.canSharing(shared.did))
    }

    @Test
    fun wrongPasswordEndsInErrorStatusWithoutRights() = runBlocking {
        // There is no wait for online here; the loop waits until the rejected password drives the
        // P2P status to ERROR.
        repository.addDevice("cam", did, "admin", "wrong", "0", null)
        withTimeout(10_000) {
            while (repository.getDeviceP2PStatus(did) != DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR) delay(20)
        }
        // A failed login leaves no rights at all, not even cloud playback.
        assertFalse(repository.canSetting(did))
        assertFalse(repository.canViewCloudPlayback(did))
    }

    @Test
    fun liveStreamReachesTheScreenAsDecodedBitmaps() = runBlocking {
        // HostVideoCodecs is installed before the device is added and the stream opened, so frames
        // can be decoded under Robolectric.
        HostVideoCodecs.install()
        addOnline(did, "admin", "pw-1")
        // The video flow list may still be empty just after addOnline returns, so it is polled
        // until it is not.
        withTimeout(5_000) { while (repository.getVideoDataFlows(did).isEmpty()) delay(20) }

        // Subscribes to the first flow before the stream opens, so the first decoded bitmap cannot
        // be emitted before anyone is collecting.
        val frame = async { repository.getVideoDataFlows(did)[0].first() }
        repository.openPrimaryStream(did)
        val bitmap = withTimeout(10_000) { frame.await() }
        repository.closeLiveStream(did)

        // The decoded bitmap has the simulated camera's resolution.
        assertEquals(camera.width to camera.height, bitmap.width to bitmap.height)
    }

    @Test
    fun alarmSettingsSetThenGetComeBackFromTheCamera() = runBlocking {
        addOnline(did, "admin", "pw-1")
        // getOrThrow makes a failed set fail the test; the cache is then cleared so getAlarm has
        // to ask the camera rather than return the values just set.
        repository.setAlarm(did, pirenable = 1, pirsensitive = 3, pirDelayTime = 60, pirPush = 1, pirvideotime = 30)
            .getOrThrow()
        repository.resetAllCacheModel()

        val alarm = repository.getAlarm(did).getOrThrow()
        assertEquals(listOf(1, 3, 60, 1, 30),
            listOf(alarm.pirenable, alarm.pirsensitive, alarm.pirDelayTime, alarm.pirPush, alarm.pirvideotime))
    }

    @Test
    fun newYearsDayIsListedAsARecordingDay() {
        // A month[0] value of 5 yields two day keys, listed latest first.
        val model = YearsModel.jsonToModel("""{"status":205,"result":0,"year":2026,"month[0]":5}""")
        assertEquals(listOf("2026_01_03", "2026_01_01"), model.days)
    }

    @Test
    fun recordListOfADayArrivesWholeAcrossPages() = runBlocking {
        // Twelve recordings for one day, one per hour; the boolean argument is true for even hours
        // and false for odd ones.
        repeat(12) { camera.addRecording("20250714_%02d0000".format(it), 30, it % 2 == 0) }
        addOnline(did, "admin", "pw-1")

        // Starts collecting and waits 100 ms so the collector is subscribed before getRecordList
        // runs; first takes a single list, so that list must already hold every recording of the
        // day.
        val list = async { repository.getDeviceTfRecordList.first() }
        delay(100)
        repository.getRecordList(did, "2025_07_14")

        val names = withTimeout(10_000) { list.await() }.map { it.fileName }
        // The repository lists the day's recordings in the reverse of the camera's order.
        assertEquals(camera.recordingsOf("20250714").reversed(), names)
    }

    @Test
    fun commandWithoutReplyFailsByItsTimeout() = runBlocking {
        addOnline(did, "admin", "pw-1")
        // The camera stops replying after login, so getSd returns a failed Result whose
        // DeviceException code is -505.
        camera.answering = false

        val error = repository.getSd(did).exceptionOrNull()
        assertEquals(-505, (error as DeviceException).code)
    }

    @Test
    fun unknownCameraIdRaisesDeviceException503() {
        // For an id that was never added, getAlarm throws DeviceException -503 instead of
        // returning a failed Result; runCatching catches that throw.
        val error = runCatching { runBlocking { repository.getAlarm("NOPE-000000-XXXXX") } }.exceptionOrNull()
        assertEquals(-503, (error as DeviceException).code)
    }
}
