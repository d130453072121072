package com.elneren.shomecam

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.feature.main.NUIMainActivity
import com.elneren.shomecam.feature.main.list.DeviceListFragment
import com.elneren.shomecam.feature.main.userinfo.FragmentUserInfo
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.server.AppServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as it starts: CrashApplication, the manifest's launcher activity, the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: AppServerStandIn

    @Before
    fun setUp() {
        server = AppServerStandIn().start()
    }

    @After
    fun tearDown() {
        P2PLink.reset()
        server.stop()
    }

    @Test
    fun theLauncherActivityLeadsToTheMainScreenWithItsTwoTabs() {
        assertTrue(app is CrashApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(NUIMainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main: FragmentActivity = Robolectric.buildActivity(NUIMainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(DeviceListFragment::class.java), shown())

        main.findViewById<View>(R.id.main_layout_vid).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FragmentUserInfo::class.java), shown())

        main.findViewById<View>(R.id.main_layout_vidicon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DeviceListFragment::class.java), shown())
        assertFalse(main.isFinishing)
    }
}
