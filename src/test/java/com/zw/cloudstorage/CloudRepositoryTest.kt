package com.zw.cloudstorage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DevicePermissionGroup
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.testing.HostVideoCodecs
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.oss.OssServerStandIn
import com.elneren.stubs.server.AppServerStandIn
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Locale
import com.elneren.shomecam.core.http.HttpRepository as SdkHttpRepository
import com.elneren.shomecam.core.http.RetrofitClient as SdkRetrofitClient
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository
import com.zw.cloudstorage.http.RetrofitClient as CloudRetrofitClient

/** Cloud storage as the app joins it: camera over P2P, cloud key from the app server, clips on OSS. */
@RunWith(RobolectricTestRunner::class)
class CloudRepositoryTest {
    private val did = "SIMC-000003-KLMNO"
    private lateinit var appServer: AppServerStandIn
    private lateinit var oss: OssServerStandIn
    private lateinit var camera: SimulatedCamera
    private lateinit var keys: List<String>
    private lateinit var devices: DeviceRepository
    private lateinit var cloud: CloudRepository

    @Before
    fun setUp() {
        appServer = AppServerStandIn().start()
        oss = OssServerStandIn().start()
        camera = P2PLink.addCamera(SimulatedCamera(did))
        keys = oss.addCamera(camera, appServer)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pathUtils = PathUtils(context)
        val logManager = LogManager(pathUtils)
        val prefs = PreferencesUtils(context)
        devices = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(context, logManager), logManager, pathUtils, prefs,
            CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(),
            SdkHttpRepository(logManager, SdkRetrofitClient(logManager)), DeviceCache(prefs)
        )
        cloud = CloudRepository(context, logManager, pathUtils,
            CloudHttpRepository(logManager, prefs, CloudRetrofitClient(logManager)), CloudStoragePlayer(logManager, pathUtils))
        devices.initRepository(true, "")
        runBlocking {
            withTimeout(5_000) { devices.p2pSOReady.first() }
            devices.addDevice("cam", did, "admin", "888888", "0", null)
            withTimeout(10_000) {
                while (devices.getDevices().first { it.did == did }.devicePermissionGroup ==
                    DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN) delay(20)
            }
            // As the device list does before it opens the cloud screen.
            val info = cloud.getCloudStorageInfo(did, "goodcamandroid", "", Locale.getDefault().country)
            cloud.initDeviceCloudStorageConfig(did, info.encryptedData, DesUtils.md5Encode(info.keySeed))
        }
    }

    @After
    fun tearDown() {
        cloud.cleanup()
        devices.free()
        P2PLink.reset()
        oss.stop()
        appServer.stop()
    }

    @Test
    fun daysAndClipsOfTheCameraComeFromItsRecordsFolder() = runBlocking {
        val records = devices.getCloudRecordsParentPath(did)
        val days = cloud.getCloudDates(did, records)
        assertEquals(keys.map { it.split("/")[2] }.distinct().sorted(), days)

        val clips = cloud.listVideoFilesInDirectory(records, did, days.last())
        assertEquals(keys.filter { "/${days.last()}/" in it }.sorted(), clips.map { it.objKey })
        assertEquals(listOf(true, false), clips.map { it.isAlarm })
        assertEquals(listOf(clips[0]), cloud.filterCloudVideos(clips, 2))
    }

    @Test
    fun clipWithoutAudioDownloadsDecryptsAndPlaysEachFrameOnce() = runBlocking {
        HostVideoCodecs.install()
        camera.cloudParms["audioRecord"] = 0
        val clip = ItemCloudVideoModel(did, oss.record(camera, java.util.Date(), alarm = false))
        val path = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, clip.fileName).path
        val done = withTimeout(10_000) { cloud.downloadFileWithProgress(did, clip.objKey, path).toList().last() }
        assertTrue(done.completed && done.success)
        assertEquals(oss.objects[clip.objKey]!!.size.toLong(), File(path).length())

        val pictures = java.util.concurrent.CopyOnWriteArrayList<android.graphics.Bitmap>()
        val collector = launch(Dispatchers.IO) { cloud.cloudVideoDataProcessors.cloudVideoDataProcessor1.collect { pictures += it } }
        cloud.startCloudVideo(path, did, devices.getCloudKey(did))
        withTimeout(20_000) { cloud.currentProgress.first { it == 19 } }
        delay(500)
        collector.cancel()
        assertEquals(20, pictures.size)
        assertEquals(320 to 180, pictures[0].width to pictures[0].height)
    }
}
