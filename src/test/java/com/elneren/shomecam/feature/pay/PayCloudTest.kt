/*
 * Runs the cloud-plan store page and the pay result screen as real activities under
 * PayScreensApplication, which supplies the PayCloudViewModel registered here. setUp starts
 * AppServerStandIn and links a SimulatedCamera through P2PLink. It then builds a DeviceRepository
 * from RemoteDeviceModule and waits until the camera is online with a known permission group. One
 * test uses the store's JavaScript bridge and method picker twice, then checks that two unpaid
 * orders exist and that neither the plan nor the alarm changed. The other preloads a package and
 * key on the server, sends a successful pay response, and waits for the store to push the plan,
 * switch the alarm on and finish.
 */
package com.elneren.shomecam.feature.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DevicePermissionGroup
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.di.RemoteDeviceModule
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.p2p.P2PManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.feature.pay.wxapi.WXPayEntryActivity
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.server.AppServerStandIn
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.palyer.CloudStoragePlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.function.Supplier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.elneren.shomecam.core.http.HttpRepository as SdkHttpRepository
import com.elneren.shomecam.core.http.RetrofitClient as SdkRetrofitClient
import com.elneren.shomecam.http.HttpRepository as AppHttpRepository
import com.elneren.shomecam.http.RetrofitClient as AppRetrofitClient
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository
import com.zw.cloudstorage.http.RetrofitClient as CloudRetrofitClient

/**
 * The cloud-plan store page and the WeChat pay result screen, with the camera on the P2P stand-in
 * and the app server stand-in, whose orders stay unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PayScreensApplication::class)
class PayCloudTest {
    private val did = "SIMC-000004-PQRST"
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val pathUtils = PathUtils(context)
    private val logManager = LogManager(pathUtils)
    private val prefs = PreferencesUtils(context)
    private lateinit var server: AppServerStandIn
    private lateinit var camera: SimulatedCamera
    private lateinit var devices: DeviceRepository
    /**
     * Every activity a test opens is kept here, so tearDown can take each one through pause, stop
     * and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        // The camera is registered with P2PLink, and P2PLink.reset in tearDown removes it again.
        camera = P2PLink.addCamera(SimulatedCamera(did))
        // The device repository and the view model share one SDK HTTP repository.
        val sdkHttp = SdkHttpRepository(logManager, SdkRetrofitClient(logManager))
        devices = RemoteDeviceModule().provideDeviceRepository(
            P2PManager(context, logManager), logManager, pathUtils, prefs,
            CustomVideoRecord(pathUtils, logManager), DecoderThreadFactory(), sdkHttp, DeviceCache(prefs)
        )
        val cloudHttp = CloudHttpRepository(logManager, prefs, CloudRetrofitClient(logManager))
        (context as PayScreensApplication).viewModels[PayCloudViewModel::class.java] = Supplier {
            // PayScreensApplication calls this Supplier to create PayCloudViewModel. Each call
            // builds a new view model over the same devices repository and the same cloud HTTP
            // client.
            PayCloudViewModel(devices, AppHttpRepository(logManager, AppRetrofitClient(logManager), prefs), sdkHttp,
                cloudHttp, logManager,
                CloudRepository(context, logManager, pathUtils, cloudHttp, CloudStoragePlayer(logManager, pathUtils)))
        }
        // addDevice is called only after p2pSOReady has emitted, which must happen within five
        // seconds.
        devices.initRepository(true, "")
        runBlocking {
            withTimeout(5_000) { devices.p2pSOReady.first() }
            devices.addDevice("cam", did, "admin", "888888", "0", null)
            withTimeout(10_000) {
                // Polls every 20 ms until the camera is online and its permission group is no
                // longer UNKNOWN, and fails after ten seconds.
                while (!devices.isOnline(did) || devices.getDevices().first { it.did == did }.devicePermissionGroup ==
                    DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN) delay(20)
            }
        }
    }

    @After
    fun tearDown() {
        // A screen left open would go on observing the shared WeChat result in the next test.
        screens.forEach { it.pause().stop().destroy() }
        // The repository is freed before the P2P link is reset and the server stopped.
        devices.free()
        P2PLink.reset()
        server.stop()
    }

    /**
     * Polls done every 20 ms for up to 15 seconds. Each round idles the main looper, so
     * main-thread work the screens post runs between checks.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is kept so
     * tearDown can end it.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent(context, screen)): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    /**
     * The store page gets the camera id in the cameraid extra.
     */
    private fun openStore() = open(PayCloudActivity::class.java,
        Intent(context, PayCloudActivity::class.java).putExtra("cameraid", did))

    /** The store page asks to pay for plan 1, and the user picks the method at [position]. */
    private fun pay(store: PayCloudActivity, position: Int) {
        // The shadow returns the object the page's WebView registered as AndroidBridge.
        // Reflection, with accessibility forced, then calls its onPayment with a plan-1 payment
        // request in JSON.
        val bridge = shadowOf(store.mBinding.wvWeb).getJavascriptInterface("AndroidBridge")
        bridge.javaClass.getMethod("onPayment", String::class.java).apply { isAccessible = true }.invoke(bridge,
            """{"type":"cloud","spuId":1,"name":"Cloud 30 days","userId":"13","planId":"P1","productId":"1"}""")
        // Idling lets the main-thread work queued by the bridge open the method picker, tagged
        // selectDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = store.supportFragmentManager.findFragmentByTag("selectDialog") as DialogFragment
        val methods = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The picker's RecyclerView has not been laid out in the test. Measuring it and laying it
        // out at 1000 by 1000 creates the view holders that findViewHolderForAdapterPosition
        // needs.
        methods.measure(0, 0)
        methods.layout(0, 0, 1000, 1000)
        methods.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paymentThroughEachMethodStaysUnpaidAndLeavesThePlanUnchanged() {
        val store = openStore()

        pay(store, 0)
        // Each payment must create exactly one order on the server before the next one is made, so
        // the count goes 1 and then 2.
        waitFor("the WeChat order") { server.orders.size == 1 }
        pay(store, 1)
        waitFor("the Alipay order") { server.orders.size == 2 }
        // The short pause and idle let anything the store does after placing the orders run before
        // the state is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Both orders carry the same supplier and status 0.
        assertEquals(listOf("goodcamandroid" to 0, "goodcamandroid" to 0),
            server.orders.values.map { it.supplier to it.status })
        assertTrue(server.orders.values.all { it.deviceId == did && it.spuId == 1 })
        assertNull(server.packages[did])
        assertNull(camera.cloudInfo.get("cloudEnd"))
        // pirenable staying 0 shows the alarm was not switched on, and the store page stays open.
        assertEquals(0, camera.alarm["pirenable"])
        assertFalse(store.isFinishing)
    }

    @Test
    fun weChatResultMakesTheStorePushThePaidPlanToTheCameraAndSwitchItsAlarmOn() {
        // The plan ends 30 days from now: 30 * 24 * 3600000 is 2,592,000,000 ms. This exceeds
        // Int's maximum of 2,147,483,647, so the 30L makes the product a Long.
        val end = Date(System.currentTimeMillis() + 30L * 24 * 3600_000)
        // The format drops milliseconds, so the camera's cloudEnd is compared with end.time / 1000
        // in whole seconds.
        server.packages[did] = AppServerStandIn.CloudPackage(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(end), 2, 30)
        // The key's second field is what the camera should receive as cloudServerInfo.
        server.cloudKeys[did] = AppServerStandIn.CloudKey(0, "0123abcd", "seed")
        val store = openStore()

        val result = open(WXPayEntryActivity::class.java)
        // errCode 0 is the WeChat SDK's success code for a pay response.
        result.onResp(PayResp().apply { errCode = 0 })

        // The result screen finishes at once; the rest happens in the store page, which was opened
        // first and is still open.
        assertTrue(result.isFinishing)
        waitFor("the plan on the camera and its alarm on") {
            // All three conditions must hold in the same check: the plan is on the camera, the
            // alarm is on and the store is finishing.
            camera.cloudInfo.get("cloudEnd") != null && camera.alarm["pirenable"] == 1 && store.isFinishing
        }
        // cloudEnd is stored in seconds and must equal the plan's end to the second.
        assertEquals(end.time / 1000, camera.cloudInfo.get("cloudEnd").asLong)
        assertEquals(2, camera.cloudInfo.get("cloudBuyType").asInt)
        assertEquals(30, camera.cloudInfo.get("cloudCycleDays").asInt)
        assertEquals("0123abcd", camera.cloudInfo.get("cloudServerInfo").asString)
    }
}
