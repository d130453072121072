/*
 * Drives the app's dialog fragments on a Robolectric activity and checks what their buttons and
 * inputs reach. Each dialog is configured through its chained setters, shown on the activity's
 * fragment manager, and given one main-looper pass so its view exists; the test then clicks views
 * by id and compares the recorded callback names. The last test shows eight dialogs at once,
 * recreates the activity, and expects no DialogFragment to be left on the new fragment manager.
 */
package com.elneren.view

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MiddleDialogsTest {
    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own set-up
     * activity here.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * show only queues the fragment transaction, so the main looper is idled before requireView;
     * without that pass the dialog has no view yet and requireView throws.
     */
    private fun <D : DialogFragment> D.shown(): View {
        show(screen.supportFragmentManager, "dialog")
        ShadowLooper.idleMainLooper()
        return requireView()
    }

    @Test
    fun remindDialogButtonsReachTheirActions() {
        val calls = mutableListOf<String>()
        // The setters return the dialog itself, which lets the whole setup chain end in shown().
        val view = MiddleRemindDialog().setTitle("T").setContent("C")
            .setConfirmAction { calls += "confirm" }.setCancelAction { calls += "cancel" }.shown()
        view.findViewById<View>(R.id.tv_confirm).performClick()
        view.findViewById<View>(R.id.tv_cancel).performClick()
        // The order in the list shows that each button reached its own action: confirm was clicked
        // first, then cancel.
        assertEquals(listOf("confirm", "cancel"), calls)

        // A dialog built with only hiddenCancel keeps its cancel button GONE, which leaves confirm
        // as its only button.
        val single = MiddleRemindDialog().hiddenCancel().shown()
        assertEquals(View.GONE, single.findViewById<View>(R.id.tv_cancel).visibility)
    }

    @Test
    fun oneInputDialogPassesTheTypedTextCutToItsLength() {
        val calls = mutableListOf<String>()
        val view = MiddleOneInputDialog(object : MiddleOneInputDialog.ClickActions {
            override fun clickConfirm(input: String) { calls += input }
            override fun clickCancel() { calls += "cancel" }
        }).setDefaultContent("cam").setTypeLength(5).shown()
        // The field starts with the default "cam", and appending gives "camera one". With a type
        // length of 5, confirm receives only "camer", as the assertion below shows.
        view.findViewById<EditText>(R.id.et_input).append("era one")
        view.findViewById<View>(R.id.tv_confirm).performClick()
        view.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(listOf("camer", "cancel"), calls)
    }

    @Test
    fun dialogsOpenWhenTheScreenIsRecreatedCloseInsteadOfCrashing() {
        // This test needs the ActivityController rather than the activity, because recreate is
        // called on the controller; the local name hides the class field.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val noInput = object : MiddleOneInputDialog.ClickActions {
            override fun clickConfirm(input: String) {}
            override fun clickCancel() {}
        }
        val noScan = object : BottomScanResultDialog.ItemClickListener {
            override fun onItemClick(device: BleDevice) {}
        }
        // One of each dialog type is built with the smallest arguments its constructor accepts,
        // and each is shown under its own tag, "dialog0" to "dialog7".
        listOf(MiddleOneInputDialog(noInput), MiddleTwoInputDialog(), MiddleThreeInputDialog(),
            BottomSelectDialog(listOf(SelectModel(1, "one"))), FeedRecordListDialog(emptyList()),
            ShowImageDialog(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)),
            BottomScanResultDialog(screen.get(), noScan), BottomGridDialog.newInstance(emptyList()) { _, _, _ -> }
        ).forEachIndexed { i, dialog -> dialog.show(screen.get().supportFragmentManager, "dialog$i") }
        ShadowLooper.idleMainLooper()
        // All eight are on the fragment manager before the recreate.
        assertEquals(8, screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().size)

        // The test passes only if each of the eight dialogs is gone after recreation, neither
        // restored nor crashing during the restore.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }
}
