/*
 * Builds PushManager the way the push modules' factories provide it, with five maker services
 * keyed by a lower-case name, all pointed at the AppServerStandIn started for the test. The test
 * sets the build manufacturer, calls init and polls until the server records a registration for
 * the device id. It then checks the recorded maker and push params, deregisters, and polls until
 * the record is gone.
 */
package com.zw.pushcore

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.http.RetrofitClient
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.stubs.server.AppServerStandIn
import com.zw.pushcore.di.PushModule_ProvidePushConfigFactory
import com.zw.pushcore.di.PushModule_ProvidePushManagerFactory
import com.zw.pushmainland.HWPushService
import com.zw.pushmainland.HonorPushService
import com.zw.pushmainland.MiPushService
import com.zw.pushmainland.OPPOPushService
import com.zw.pushmainland.VIVOPushService
import com.zw.pushmainland.di.MainlandPushModule_ProvideHonorPushServiceFactory
import com.zw.pushmainland.di.MainlandPushModule_ProvideHuaweiPushServiceFactory
import com.zw.pushmainland.di.MainlandPushModule_ProvideOppoPushServiceFactory
import com.zw.pushmainland.di.MainlandPushModule_ProvideVivoPushServiceFactory
import com.zw.pushmainland.di.MainlandPushModule_ProvideXiaomiPushServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import com.elneren.shomecam.core.http.HttpRepository as CoreHttpRepository
import com.zw.pushcore.http.HttpRepository as PushHttpRepository

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    /**
     * Each test instance starts its own server, and tearDown stops it.
     */
    private val server = AppServerStandIn().start()

    @After
    fun tearDown() = server.stop()

    /** The push manager with the five phone makers' services, wired as the app component does. */
    private fun pushManager(): PushManager {
        // All five services share one context, preferences, log, push config and pair of HTTP
        // repositories.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val log = LogManager(PathUtils(context))
        val prefs = PreferencesUtils(context)
        val config = PushModule_ProvidePushConfigFactory.providePushConfig()
        val push = PushHttpRepository(log)
        val core = CoreHttpRepository(log, RetrofitClient(log))
        // The map keys are lower case, while the build manufacturer is set capitalized. The
        // recorded "manufacturer" is still the lower-case key, so the lookup by maker does not
        // depend on letter case.
        val services = mapOf(
            "huawei" to MainlandPushModule_ProvideHuaweiPushServiceFactory.provideHuaweiPushService(
                HWPushService(context, prefs, log, config, push, core)),
            "honor" to MainlandPushModule_ProvideHonorPushServiceFactory.provideHonorPushService(
                HonorPushService(context, prefs, log, config, push, core)),
            "xiaomi" to MainlandPushModule_ProvideXiaomiPushServiceFactory.provideXiaomiPushService(
                MiPushService(context, prefs, log, config, push, core)),
            "oppo" to MainlandPushModule_ProvideOppoPushServiceFactory.provideOppoPushService(
                OPPOPushService(context, prefs, log, config, push, core)),
            "vivo" to MainlandPushModule_ProvideVivoPushServiceFactory.provideVivoPushService(
                VIVOPushService(context, prefs, log, config, push, core)),
        )
        return PushModule_ProvidePushManagerFactory.providePushManager(context, log, services)
    }

    /**
     * Unlike the cloud test's helper, this one idles the main looper before it checks the
     * deadline. Its 10 s limit is fixed, and the failure message names what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun cameraRegistersUnderThePhoneMakersServiceAndDeregisters() {
        // The manufacturer is set before the manager is built, so the manager sees it when it
        // picks its service.
        ShadowBuild.setManufacturer("Xiaomi")
        val pushManager = pushManager()

        pushManager.init("AB12345ABCDE", "check-key", "AB12345ABCDE", "app-1", "3", "goodcamandroid", "5.0.0")
        // Registration runs in the background, so the test polls the server rather than checking
        // right after init.
        waitFor("registration") { server.pushRegistrations["AB12345ABCDE"] != null }

        // The id passed to init is recorded on the server as a push device, mapped to itself.
        assertEquals("AB12345ABCDE", server.pushDevices["AB12345ABCDE"])
        // Exactly one registration is expected for the id.
        val registration = server.pushRegistrations.getValue("AB12345ABCDE").single()
        assertEquals("xiaomi", registration["manufacturer"].asString)
        // pushParams is a JSON string, and its token must carry the prefix of the service chosen
        // for the set maker.
        assertTrue(registration["pushParams"].asString.contains("\"token\":\"mi-"))

        pushManager.unRegisterDevice("AB12345ABCDE")
        // Deregistering removes the id's registration entry on the server entirely, not just
        // empties it.
        waitFor("deregistration") { server.pushRegistrations["AB12345ABCDE"] == null }
    }
}
