/*
 * Robolectric tests that start the manifest's Application and activities. One follows the launch
 * intent through the first activity to NUIMainActivity and switches between its two tabs. The
 * other deletes and re-adds a camera through the DeviceRepository held by CrashApplication and
 * checks what newly built main screens show. setUp starts AppServerStandIn and gives WifiManager
 * DHCP info from RadioHost; tearDown resets P2PLink and stops the server. The main looper is idled
 * after each activity start or click, so posted work and fragment transactions finish before the
 * assertions run.
 */
package com.elneren.shomecam

import android.app.Activity
import android.app.Application
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.feature.main.NUIMainActivity
import com.elneren.shomecam.feature.main.NUIMainViewModel
import com.elneren.shomecam.feature.main.list.DeviceListFragment
import com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.RadioHost
import com.elneren.stubs.camera.SimulatedCamera
import com.elneren.stubs.server.AppServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app as it starts: CrashApplication, the manifest's launcher activity, the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The Application Robolectric builds from the manifest; the first test checks that it is
     * CrashApplication.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: AppServerStandIn

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
        // The phone is on the home Wi-Fi, whose network lies in 127/8: the main screen's LAN search stays here.
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(RadioHost.dhcp(RadioHost.HOME_GATEWAY))
    }

    @After
    fun tearDown() {
        P2PLink.reset()
        server.stop()
    }

    @Test
    fun theLauncherActivityLeadsToTheMainScreenWithItsTwoTabs() {
        assertTrue(app is CrashApplication)
        // Takes the launcher activity from the package manager rather than naming it, then builds
        // it by class name from the intent's component.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // Runs pending main-thread work so the first activity can start the next one and finish.
        shadowOf(Looper.getMainLooper()).idle()

        // The intent the first activity started is reused to build the main screen, so the main
        // screen gets the same extras.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(NUIMainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main: FragmentActivity = Robolectric.buildActivity(NUIMainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Lists only visible fragment classes, so a tab that is added but hidden does not count.
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(DeviceListFragment::class.java), shown())

        // The second tab swaps in FragmentUserInfo; clicking the first tab afterwards brings
        // DeviceListFragment back.
        main.findViewById<View>(R.id.main_layout_vid).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FragmentUserInfo::class.java), shown())

        main.findViewById<View>(R.id.main_layout_vidicon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DeviceListFragment::class.java), shown())
        assertFalse(main.isFinishing)
    }

    @Test
    fun aCameraDeletedAndPairedAgainShowsInTheListOnceAndNothingRunsForItWhileDeleted() = runBlocking {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e0c2a9b7d4e61")
        val camera = P2PLink.addCamera(SimulatedCamera("SIMC-000007-DELAG"))
        // Uses the repository held by CrashApplication rather than building one for the test.
        val repository = (app as CrashApplication).deviceRepository
        withTimeout(5_000) { repository.p2pSOReady.first() }
        repository.addDevice("cam", camera.did, camera.user, camera.pwd, "0", null)
        // Waits until canViewLive is true so the add has finished before removeDevice runs.
        withTimeout(10_000) { while (!repository.canViewLive(camera.did)) delay(20) }
        repository.removeDevice(camera.did)

        // Each main screen is a new one, as gotoFirstPage opens it after the delete and the pairing.
        fun mainScreen() = Robolectric.buildActivity(NUIMainActivity::class.java).setup().get()
        // A main screen built after the delete; its view model then gets 100 rounds of looper
        // idling with 20 ms pauses, about 2 s, to load anything for the deleted camera.
        val afterDelete = ViewModelProvider(mainScreen())[NUIMainViewModel::class.java]
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
        // A deleted device must have no cloud package entry.
        assertEquals(emptySet<String>(), afterDelete.cloudPackageMap.keys)

        // Re-adds the same id with the same credentials, then waits only for online.
        repository.addDevice("cam", camera.did, camera.user, camera.pwd, "0", null)
        withTimeout(10_000) { while (!repository.isOnline(camera.did)) delay(20) }
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the main screen holds no device list or more than one.
        val list = main.supportFragmentManager.fragments.filterIsInstance<DeviceListFragment>().single()
        // The camera is listed once even though it was added twice.
        assertEquals(listOf(camera.did), list.listAdapter!!.items.map { it.did })
        // "Device added" once, from the list open at the time.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
