/*
 * Lets the user view and change a camera's SD-card recording settings: loop recording, audio
 * recording, clip duration, record mode and stream resolution. onCreate reads the device id from
 * the intent, builds the option lists and asks the view model to load the current parameters. The
 * getRecordParamResult observer then fills the switches, labels and the local duration and
 * resolution fields. Every switch toggle or pick in a bottom-sheet dialog ends in setParams, which
 * sends all five values together, so each send carries the latest state of every control. A
 * device-status flow leaves the page when this device goes offline.
 */
package com.elneren.shomecam.feature.setting.cardstorage

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActSdCardStorageSettingBinding
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.SelectModel
import com.elneren.view.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SDCardStorageSettingActivity :
    Hilt_SDCardStorageSettingActivity<SDCardStorageSettingViewModel, ActSdCardStorageSettingBinding>() {
    /**
     * The three option lists are filled in onCreate, so the pickers and the observer that index
     * into them must run after it.
     */
    private lateinit var durations: List<SelectModel>
    private lateinit var recordModes: List<SelectModel>
    private lateinit var resOptions: List<SelectModel>
    /**
     * Kept to 180, 300 or 420; 300 is the default and the fallback for any other value the device
     * reports.
     */
    private var recordDurationValue = 300

    /**
     * Matches a value in resOptions; 2 is also used when the device reports no bitStream.
     */
    private var resValue = 2

    /**
     * Shared by all three pickers: each picker replaces it, and its click handler dismisses
     * through this field.
     */
    private var bottomSelectDialog: BottomSelectDialog? = null
    lateinit var did: String

    override fun getLayoutRes(): Int {
        return R.layout.act_sd_card_storage_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)

        durations = listOf(
            SelectModel(180, getString(R.string.record_duration_3), ""),
            SelectModel(300, getString(R.string.record_duration_5), ""),
            SelectModel(420, getString(R.string.record_duration_7), ""),
        )

        recordModes = listOf(
            SelectModel(0, getString(R.string.setting_sd_no_record), ""),
            SelectModel(1, getString(R.string.setting_sd_videomode1), ""),
            SelectModel(2, getString(R.string.setting_sd_record_event), ""),
        )

        resOptions = listOf(
            SelectModel(1, getString(R.string.size_chao_qing), ""),
            SelectModel(2, getString(R.string.size_gao_qing), ""),
        )
        mBinding.vm = mViewModel
        mBinding.act = this
        mViewModel.initData(did)
        // Each listener sets isOpened itself before calling setParams, because setParams reads
        // isOpened to build the value it sends.
        mBinding.svLoopRecord.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.isOpened = true
                setParams()

            }

            override fun toggleToOff(view: SwitchView) {
                view.isOpened = false
                setParams()
            }
        })
        mBinding.svRecordAudio.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.isOpened = true
                setParams()
            }

            override fun toggleToOff(view: SwitchView) {
                view.isOpened = false
                setParams()
            }
        })
    }

    fun backAction() {
        finish()
    }

    fun selectRecordDuration() {

        // Finds the list index of the current value, for example 420 gives 2; an unknown value
        // gives -1, which falls back to index 1, the 300 entry.
        val defaultSelect = durations.indexOfFirst { it.value == recordDurationValue }.let {
            if (it == -1) 1 else it
        }
        bottomSelectDialog =
            BottomSelectDialog(durations, defaultSelect, object : ItemClickListener {
                override fun onItemClick(position: Int, data: SelectModel) {
                    mBinding.tvDuration.text = data.content
                    // Maps the position back to a value rather than reading data.value, so this
                    // must stay in the same order as durations.
                    recordDurationValue = when (position) {
                        0 -> 180
                        1 -> 300
                        2 -> 420
                        else -> 300
                    }
                    bottomSelectDialog?.dismiss()
                    setParams()
                }
            })
        bottomSelectDialog?.show(supportFragmentManager, "BottomSheetDialog")
    }

    fun selectRecordMode() {
        // The mode is used directly as a list index; the observer clamps it into 0..2.
        val recordMode = mViewModel.recordMode.get() ?: 0
        bottomSelectDialog =
            BottomSelectDialog(recordModes, recordMode, object : ItemClickListener {
                override fun onItemClick(position: Int, data: SelectModel) {
                    mBinding.tvRecordMode.text = data.content
                    mViewModel.recordMode.set(position)
                    bottomSelectDialog?.dismiss()
                    setParams()
                }
            })
        bottomSelectDialog?.show(supportFragmentManager, "BottomSheetDialog")
    }

    override fun initObserve() {
        lifecycleScope.launch {
            // Leave the settings page once this device is no longer online
            mViewModel.deviceRepository.deviceStatusFlow.collectLatest {
                // The flow carries status for other devices too, so only this device's id is
                // checked.
                if (it.first == mViewModel.did && it.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
                    showToast(getString(R.string.device_status_offline))
                    gotoFirstPage()
                }
            }
        }

        mViewModel.getRecordParamResult.observe(this) {
            it?.takeIf { it.first }?.let {
                val model = it.second
                // Out-of-range modes become 0, so a videoRecord of 5 is shown as the first option
                // and the index below cannot overflow recordModes.
                mViewModel.recordMode.set(if (model.videoRecord < 0 || model.videoRecord >= 3) 0 else model.videoRecord)
                mBinding.tvRecordMode.text = recordModes[mViewModel.recordMode.get() ?: 0].content
                mBinding.svLoopRecord.isOpened = model.recordcov == 1
                mBinding.svRecordAudio.isOpened = model.recordAudio == 1
                resValue = model.bitStream ?: 2
                mViewModel.resOb.set(mViewModel.getResolutionText(resValue))
                // An unlisted record_time, such as 600, shows the 300 label and stores 300; that
                // value reaches the device only on the next setParams.
                recordDurationValue = when (model.record_time) {
                    180 -> {
                        mBinding.tvDuration.text = getString(R.string.record_duration_3)
                        180
                    }

                    300 -> {
                        mBinding.tvDuration.text = getString(R.string.record_duration_5)
                        300
                    }

                    420 -> {
                        mBinding.tvDuration.text = getString(R.string.record_duration_7)
                        420
                    }

                    else -> {
                        mBinding.tvDuration.text = getString(R.string.record_duration_5)
                        300
                    }
                }
            }
        }
        mViewModel.setRecordParamResult.observe(this) {
            // A null or false result both show the failure message.
            showToast(if (it == true) R.string.setting_succeed else R.string.setting_failed)
        }
    }

    /**
     * Sends loop flag, duration, mode, audio flag and resolution in that order, with the switches
     * turned into 1 or 0.
     */
    fun setParams() {
        mViewModel.setDeviceRecordParams(
            if (mBinding.svLoopRecord.isOpened) 1 else 0,
            recordDurationValue,
            mViewModel.recordMode.get() ?: 0,
            if (mBinding.svRecordAudio.isOpened) 1 else 0,
            resValue
        )
    }

    fun selectCloudStream() {
        // A resValue that is not among the options falls back to index 1, the entry with value 2.
        val defaultSelect = resOptions.indexOfFirst { it.value == resValue }.let {
            if (it == -1) 1 else it
        }
        bottomSelectDialog =
            BottomSelectDialog(resOptions, defaultSelect, object : ItemClickListener {
                override fun onItemClick(position: Int, data: SelectModel) {
                    mViewModel.resOb.set(mViewModel.getResolutionText(data.value))
                    bottomSelectDialog?.dismiss()
                    // resValue is updated before setParams so the new resolution is the one sent.
                    resValue = data.value
                    setParams()
                }
            })
        bottomSelectDialog?.show(supportFragmentManager, "BottomSheetDialog")
    }
}
