/*
 * Checks a camera-list row in two ways. The first test feeds each P2P status, wrapped in an
 * ObservableField, to DeviceListItemViewModel's three static binding helpers on plain Robolectric
 * views. It then reads back the label, the text colour, and the resource ids the icon and
 * background were created from. The second test builds a row for a camera the CameraRig already
 * has online and checks its name, status, state group and buttons. It then makes the camera
 * unreachable and hands the repository's next non-online status to the row by hand.
 */
package com.elneren.shomecam.feature.main.list

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.remotedevice.DeviceStatusModel
import com.elneren.shomecam.R
import com.elneren.shomecam.feature.main.CameraRig
import com.elneren.stubs.camera.SimulatedCamera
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
import org.robolectric.Shadows.shadowOf

/** A row of the camera list: its status text, colours and state group, from the simulated camera. */
@RunWith(RobolectricTestRunner::class)
class DeviceListItemViewModelTest {
    /**
     * A new CameraRig is made for each test and closed in tearDown.
     */
    private lateinit var rig: CameraRig

    @Before
    fun setUp() {
        rig = CameraRig()
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun statusTextColourIconAndBackgroundFollowTheP2PStatus() {
        val text = TextView(rig.context)
        val icon = ImageView(rig.context)
        val group = View(rig.context)
        // Sets all three views from one status. A null status leaves the field empty, and user
        // goes into the DeviceStatusModel that the logged-in label shows.
        fun show(status: DevicePPPPStatus?, user: String = "") {
            val field = ObservableField<DeviceStatusModel>(status?.let { DeviceStatusModel(it, user) })
            DeviceListItemViewModel.setTextFromResource(text, field)
            DeviceListItemViewModel.loadImageFromResource(icon, field)
            DeviceListItemViewModel.loadBackgroundFromResource(group, field)
        }
        // createdFromResId gives the drawable resource each view was set from, so icons and
        // backgrounds are compared by id, not by pixels.
        fun assertShown(label: String, colour: String, iconRes: Int, backgroundRes: Int) {
            assertEquals(label, text.text.toString())
            assertEquals(Color.parseColor(colour), text.currentTextColor)
            assertEquals(iconRes, shadowOf(icon.drawable).createdFromResId)
            assertEquals(backgroundRes, shadowOf(group.background).createdFromResId)
        }

        show(DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE)
        assertShown("Online", "#00970f", R.drawable.cir_online, R.drawable.bg_green_10r)
        show(DevicePPPPStatus.DEVICE_PPPP_STATUS_USER_HAVELOGIN, "bob")
        // A camera logged in by someone else shares the red text and background of an invalid
        // user, but gets a different icon.
        assertShown("Logged in by bob", "#F40000", R.drawable.cir_other, R.drawable.bg_ffd9db_10r)
        show(DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER)
        assertShown("Invalid user", "#F40000", R.drawable.cir_wrong, R.drawable.bg_ffd9db_10r)
        show(DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE)
        assertShown("Offline", "#777777", R.drawable.cir_other, R.drawable.bg_gray_10r)
        show(DevicePPPPStatus.DEVICE_PPPP_STATUS_UNKNOWN)
        // UNKNOWN is shown as Connecting, with the same grey text, icon and background as offline.
        assertShown("Connecting", "#777777", R.drawable.cir_other, R.drawable.bg_gray_10r)
        // A row without a status yet keeps what it shows.
        show(null)
        assertShown("Connecting", "#777777", R.drawable.cir_other, R.drawable.bg_gray_10r)
    }

    @Test
    fun onlineCameraIsStateGroupZeroAndAnUnreachableOneGroupTwoWithBleCheck() = runBlocking {
        val camera = rig.addOnline(SimulatedCamera("SIMC-000001-ABCDE"))
        val row = DeviceListItemViewModel(rig.repository, rig.pathUtils, rig.logManager, camera.did, false)
        // The row takes its name from the repository as soon as it is built.
        assertEquals("cam", row.deviceName.get())
        // A row built after the camera came online (a rebuilt list) shows it online at once.
        assertEquals(DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE, row.p2pStatusOb.get()?.status)
        assertEquals(0, row.deviceStateGroupOb.get())
        assertFalse(row.showBleCheckBtn.get()!!)
        // An online camera unlocks live view, sharing and cloud playback all together.
        assertTrue(row.canStep2Live.get()!! && row.canStep2Share.get()!! && row.canStep2CloudPlayback.get()!!)

        // The list hands each status the repository reports to its row.
        val dropped = rig.repository.deviceStatusFlow
        camera.reachable = false
        val status = withTimeout(10_000) {
            // The first status for this camera that is no longer ONLINE counts as the drop; other
            // devices and repeated ONLINE statuses are skipped.
            dropped.first { it.first == camera.did && it.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE }
        }
        // Once given the unreachable status, the row moves to group 2 and shows the BLE check
        // button.
        row.updateP2PStatus(status.second)
        assertEquals(2, row.deviceStateGroupOb.get())
        assertTrue(row.showBleCheckBtn.get()!!)
    }
}
