/*
 * Shows and edits one camera's general settings, keyed by the "cameraid" intent extra. onCreate
 * reads that id and hands it to the view model, and the click handlers pass it on to the Wi-Fi and
 * SD card screens. The video data flows are also looked up by it. Two switches together encode
 * rotation and mirroring as one number from 0 to 3, sent through setRotMir and reflected back from
 * rotMirLD. Each choice setting opens a BottomSelectDialog over an option list built in onCreate.
 * The dialog preselects the entry matching the view model's current value and sends the picked
 * value to that setting's setter.
 */
package com.elneren.shomecam.feature.setting.general

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elneren.remotedevice.DeviceException
import com.elneren.shomecam.databinding.ActGeneralSettingBinding
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.SelectModel
import com.elneren.view.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GeneralSettingActivity: Hilt_GeneralSettingActivity<GeneralSettingViewModel, ActGeneralSettingBinding>() {
    /**
     * All five lists are assigned in onCreate, and the click handlers read them, so a handler
     * running before onCreate would throw on an uninitialized lateinit.
     */
    private lateinit var icutOptions: List<SelectModel>
    private lateinit var whiteLightOptions: List<SelectModel>
    private lateinit var frameRates: List<SelectModel>
    /**
     * Holds two entries, and here value 2 is labelled high, while in frameRates value 2 is
     * labelled middle.
     */
    private lateinit var nFrameRates: List<SelectModel>
    private lateinit var rates: List<SelectModel>

    /**
     * Each field keeps the dialog last shown for its setting so that dialog's item lambda can
     * dismiss it; a new click replaces it.
     */
    private var selectNightViewDialog: BottomSelectDialog? = null
    private var selectWhiteLightDialog: BottomSelectDialog? = null
    private var selectRateDialog: BottomSelectDialog? = null
    private var selectFrameRateDialog: BottomSelectDialog? = null
    private var selectNightViewFrameRateDialog: BottomSelectDialog? = null

    /**
     * Set in onCreate before super.onCreate runs; it stays empty if the intent lacks the extra.
     */
    var did: String = ""

    override fun initObserve() {
        // Rotation/mirror state: 0 none, 1 horizontal, 2 vertical, 3 both
        mViewModel.rotMirLD.observe(this) {
            // The block runs only for non-null content. For example, statue 3 opens both switches,
            // while 2 opens only the vertical one.
            it.contentIfNotHandled?.let { statue ->
                mBinding.svHorizontal.isOpened = statue == 1 || statue == 3
                mBinding.svVertical.isOpened = statue == 2 || statue == 3
            }
        }

        mViewModel.deviceOffLine.observe(this) { event ->
            event.contentIfNotHandled?.let { _ ->
                showToast(getString(com.elneren.shomecam.R.string.device_status_offline))
                // Shows the offline toast first, then calls gotoFirstPage.
                gotoFirstPage()
            }
        }

        // This try covers only the getVideoDataFlows call and the launching. Each collector runs
        // in a separate coroutine of lifecycleScope, so a failure inside collectVideoData is not
        // caught here.
        lifecycleScope.launch {
            try {
                // Each video flow gets its own coroutine, because collecting one flow suspends and
                // would stop the next one from starting. These coroutines run in the activity's
                // scope, so they end when the activity is destroyed.
                mViewModel.deviceRepository.getVideoDataFlows(did).forEach { deviceVideo ->
                    lifecycleScope.launch {
                        collectVideoData(this@GeneralSettingActivity, deviceVideo)
                    }
                }
            } catch (e: DeviceException) {
                // The log line appends the camera id so the failure can be tied to a device.
                mViewModel.logManager.logE("${e.message} by did： $did")
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the activity drops below STARTED and runs
            // it again on each return to STARTED. observeWhileStarted therefore restarts after
            // every trip to the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeWhileStarted(this@GeneralSettingActivity)
            }
        }
    }

    override fun getLayoutRes(): Int = com.elneren.shomecam.R.layout.act_general_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        did = intent.getStringExtra("cameraid") ?: ""

        super.onCreate(savedInstanceState)
        // Binding the activity and view model lets the layout call the click methods and read view
        // model values.
        mBinding.act = this
        mBinding.vm = mViewModel
        mViewModel.initData(did)


        // The new state combines this switch with the vertical one. Turning horizontal on while
        // vertical is open sends 3, and turning it off then sends 2.
        mBinding.svHorizontal.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                if(mBinding.svVertical.isOpened) {
                    mViewModel.setRotMir(3)
                } else {
                    mViewModel.setRotMir(1)
                }
            }

            override fun toggleToOff(view: SwitchView) {
                if(mBinding.svVertical.isOpened) {
                    mViewModel.setRotMir(2)
                } else {
                    mViewModel.setRotMir(0)
                }
            }
        })

        // This mirrors the horizontal listener with the roles swapped. Vertical on with horizontal
        // open sends 3, and vertical off with horizontal open sends 1.
        mBinding.svVertical.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                if(mBinding.svHorizontal.isOpened) {
                    mViewModel.setRotMir(3)
                } else {
                    mViewModel.setRotMir(2)
                }
            }

            override fun toggleToOff(view: SwitchView) {
                if(mBinding.svHorizontal.isOpened) {
                    mViewModel.setRotMir(1)
                } else {
                    mViewModel.setRotMir(0)
                }
            }
        })

        // The list order (off, auto, on) differs from the value order (0, 2, 1). Dialog positions
        // are list indexes, so auto is position 1 but value 2.
        icutOptions = listOf(
            SelectModel(0, getString(com.elneren.shomecam.R.string.night_view_off), ""),
            SelectModel(2, getString(com.elneren.shomecam.R.string.night_view_auto), ""),
            SelectModel(1, getString(com.elneren.shomecam.R.string.night_view_on), "")
        )

        whiteLightOptions = listOf(
            SelectModel(0, getString(com.elneren.shomecam.R.string.white_light_off), ""),
            SelectModel(2, getString(com.elneren.shomecam.R.string.white_light_auto), ""),
            SelectModel(1, getString(com.elneren.shomecam.R.string.white_light_on), "")
        )

        frameRates = listOf(
            SelectModel(1, getString(com.elneren.shomecam.R.string.frame_rate_low), ""),
            SelectModel(2, getString(com.elneren.shomecam.R.string.frame_rate_middle), ""),
            SelectModel(3, getString(com.elneren.shomecam.R.string.frame_rate_high), "")
        )

        nFrameRates = listOf(
            SelectModel(1, getString(com.elneren.shomecam.R.string.frame_rate_low), ""),
            SelectModel(2, getString(com.elneren.shomecam.R.string.frame_rate_high), ""),
        )

        rates = listOf(
            SelectModel(1, getString(com.elneren.shomecam.R.string.frame_rate_low), ""),
            SelectModel(2, getString(com.elneren.shomecam.R.string.frame_rate_middle), ""),
            SelectModel(3, getString(com.elneren.shomecam.R.string.frame_rate_high), "")
        )

    }

    fun clickWifiSetting() {
        // Forwards the same camera id so the Wi-Fi screen works on this device.
        val intent = Intent().apply {
            putExtra("cameraid", did)
            setClass(this@GeneralSettingActivity, SettingDeviceWifiActivity::class.java)
        }
        startActivity(intent)
    }

    fun clickBack() {
        finish()
    }

    fun clickNightView() {
        // indexOfFirst yields -1 when nightViewV matches no option, and that -1 is passed
        // unchanged to the dialog.
        val currentIndex = icutOptions.indexOfFirst { it.value == mViewModel.nightViewV }
        selectNightViewDialog = BottomSelectDialog(icutOptions, currentIndex, ItemClickListener { _, selectedItem ->
            selectNightViewDialog?.dismiss()
            // The value sent is the SelectModel value, not the list position, so choosing "on"
            // sends 1.
            mViewModel.setIcut(selectedItem.value)
        })
        selectNightViewDialog?.show(supportFragmentManager, "selectNightViewDialog")
    }

    fun clickWhiteLight() {
        // As with night view, a white light value outside 0 to 2 gives index -1.
        val currentIndex = whiteLightOptions.indexOfFirst { it.value == mViewModel.whiteLightV }
        selectWhiteLightDialog = BottomSelectDialog(whiteLightOptions, currentIndex, ItemClickListener { _, selectedItem ->
            selectWhiteLightDialog?.dismiss()
            mViewModel.setWhiteLightValue(selectedItem.value)
        })
        selectWhiteLightDialog?.show(supportFragmentManager, "selectWhiteLightDialog")
    }

    fun clickSelectNightViewTime() {

    }

    fun clickRecordSetting() {
        val intent = Intent().apply {
            // Forwards the same camera id so the recording screen works on this device.
            putExtra("cameraid", did)
            setClass(this@GeneralSettingActivity, SettingSDCardActivity::class.java)
        }
        startActivity(intent)
    }

    fun clickFrameSetting() {
        // Compares against _frameRateValue, which must hold one of 1, 2 or 3 to preselect an
        // entry.
        val currentIndex = frameRates.indexOfFirst { it.value == mViewModel._frameRateValue }

        selectFrameRateDialog = BottomSelectDialog(frameRates, currentIndex, ItemClickListener { _, selectedItem ->
            selectFrameRateDialog?.dismiss()
            mViewModel.setFrameRateValue(selectedItem.value)
        })
        selectFrameRateDialog?.show(supportFragmentManager, "selectFrameRateDialog")
    }

    fun clickNightViewFrame() {
        // Only values 1 and 2 can be preselected, because nFrameRates has just two entries.
        val currentIndex = nFrameRates.indexOfFirst { it.value == mViewModel._nightViewFrameValue }

        selectNightViewFrameRateDialog = BottomSelectDialog(nFrameRates, currentIndex, ItemClickListener { _, selectedItem ->
            selectNightViewFrameRateDialog?.dismiss()
            mViewModel.setNFrameRateValue(selectedItem.value)
        })
        selectNightViewFrameRateDialog?.show(supportFragmentManager, "selectNightViewFrameRateDialog")
    }

    fun clickRate() {
        // rates has the same values and labels as frameRates but is a separate list, and its pick
        // goes to setRateValue.
        val currentIndex = rates.indexOfFirst { it.value == mViewModel._rateValue }

        selectRateDialog = BottomSelectDialog(rates, currentIndex, ItemClickListener { _, selectedItem ->
            selectRateDialog?.dismiss()
            mViewModel.setRateValue(selectedItem.value)
        })
        selectRateDialog?.show(supportFragmentManager, "selectRateDialog")
    }
}
