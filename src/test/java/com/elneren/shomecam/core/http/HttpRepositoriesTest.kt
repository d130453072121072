/*
 * Robolectric tests of four HTTP repositories against an AppServerStandIn started before each
 * test: the SDK repository in this package, plus the app, cloud storage and push ones imported
 * under aliases. Each test seeds the server's maps, calls the repository, and checks the parsed
 * replies; the push test also checks what the server stored. expectHttpException runs a suspending
 * block and passes only if it throws HttpException with the given code. Any other exception
 * propagates.
 */
package com.elneren.shomecam.core.http

import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.stubs.server.AppServerStandIn
import com.zw.pushcore.http.NetworkDevAddCyPushRequestModel
import com.zw.pushcore.http.NetworkDeregisterPushRequestModel
import com.zw.pushcore.http.NetworkLoginPushRequestModel
import com.zw.pushcore.http.NetworkRegisterAppRequestModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.elneren.shomecam.http.HttpRepository as AppHttpRepository
import com.elneren.shomecam.http.RetrofitClient as AppRetrofitClient
import com.zw.cloudstorage.http.HttpRepository as CloudHttpRepository
import com.zw.cloudstorage.http.RetrofitClient as CloudRetrofitClient
import com.zw.pushcore.http.HttpRepository as PushHttpRepository

@RunWith(RobolectricTestRunner::class)
class HttpRepositoriesTest {
    private lateinit var server: AppServerStandIn
    private lateinit var logManager: LogManager

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        logManager = LogManager(PathUtils(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun tearDown() = server.stop()

    private suspend fun expectHttpException(code: Int, block: suspend () -> Unit) {
        try {
            block()
            // fail throws an AssertionError, which is not an HttpException, so it escapes the
            // catch and fails the test.
            fail("no HttpException")
        } catch (e: HttpException) {
            assertEquals(code, e.code)
        }
    }

    @Test
    fun sdkRepositoryReadsServerAssignmentAndTurnsErrorEnvelopeIntoHttpException() = runBlocking {
        // Seeds the P2P string the server assigns to this device id.
        server.p2pServers["AB12345ABCDE"] = "P2P-ASSIGNED"
        val repository = HttpRepository(logManager, RetrofitClient(logManager))

        val config = repository.getSvrConfig("goodcam", "AB12345ABCDE", "CN")
        assertEquals("P2P-ASSIGNED", config.p2pStr)
        // pushPort and the random IP/port pair both carry the running server's port.
        assertEquals(server.port, config.pushPort)
        assertEquals(Pair("127.0.0.1", server.port), repository.getAppInfo().randomIpPort)
        // An OTA query for an unknown product surfaces as HttpException 404.
        expectHttpException(404) { repository.getOtaInfo("AB12345ABCDE", "no-such-product") }
    }

    @Test
    fun appRepositoryReadsPrefixesAndRefusesUnverifiedPurchase() = runBlocking {
        server.prefixes += "AB"
        val repository = AppHttpRepository(logManager, AppRetrofitClient(logManager),
            PreferencesUtils(ApplicationProvider.getApplicationContext()))

        assertEquals(listOf("AB"), repository.getPrefixByAppName("goodcam").prefixes)
        // verifyPurchase for a token the server was never given fails with HttpException -83.
        expectHttpException(-83) { repository.verifyPurchase("token", "1", "SO1") }
    }

    @Test
    fun cloudRepositoryCountsPlanHoursAndFailsUnknownOrder() = runBlocking {
        // The plan ends 50 h plus 1 min from now, that is 180,060,000 ms ahead. The extra minute
        // keeps the whole-hour count at 50 while the test runs, with hours expected to round down.
        val end = Date(System.currentTimeMillis() + 50 * 3600_000L + 60_000)
        server.packages["AB12345ABCDE"] = AppServerStandIn.CloudPackage(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(end), 2, 30)
        val repository = CloudHttpRepository(logManager,
            PreferencesUtils(ApplicationProvider.getApplicationContext()), CloudRetrofitClient(logManager))

        val plan = repository.queryCloudPackage("AB12345ABCDE").getOrThrow()
        assertEquals(50, plan.hours)
        assertEquals(2, plan.buyType)
        assertEquals(end.time / 1000, plan.endTime)
        // A device without a plan gives zero hours, not a failure.
        assertEquals(0, repository.queryCloudPackage("NO-PLAN").getOrThrow().hours)
        // checkOrderStates reports an unknown order as a failed Result with code 404 rather than
        // throwing.
        assertEquals(404, (repository.checkOrderStates("SO-unknown").exceptionOrNull() as HttpException).code)
    }

    @Test
    fun pushRepositoryRegistersAndDeregistersAndRejectsBadSign() = runBlocking {
        val repository = PushHttpRepository(logManager)
        // The push repository takes the base URL with each call, here without the trailing slash.
        val url = server.baseUrl.removeSuffix("/")

        // One call logs in, adds the device and registers the app; the server then holds the
        // device name and exactly one registration.
        repository.loginAndRegisterPush(url, NetworkLoginPushRequestModel("AB12345ABCDE", "key"),
            NetworkDevAddCyPushRequestModel("AB12345ABCDE", "Door"),
            NetworkRegisterAppRequestModel("AB12345ABCDE", "xiaomi", "{}", "app", "1", "5.0", "goodcam"))
        assertEquals("Door", server.pushDevices["AB12345ABCDE"])
        assertEquals(1, server.pushRegistrations["AB12345ABCDE"]?.size)

        repository.deregisterDevice(url, NetworkDeregisterPushRequestModel("AB12345ABCDE"))
        // Deregistering removes the device's whole registration entry.
        assertFalse(server.pushRegistrations.containsKey("AB12345ABCDE"))
        // A request with a bad sign is reported as HttpException with code 0.
        expectHttpException(0) {
            repository.devAddPush(url, "bad-sign", NetworkDevAddCyPushRequestModel("AB12345ABCDE", "Door"))
        }
    }
}
