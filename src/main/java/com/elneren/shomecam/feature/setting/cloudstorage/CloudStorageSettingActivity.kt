/*
 * Shows and edits one camera's cloud-storage settings: upload and audio switches, stream
 * resolution, upload type, alarm and all-day recording durations, AOV spacing, and clearing stored
 * data. onCreate reads the camera id, passes it to the view model's initData, builds fixed option
 * lists and wires the two switches. initObserve keeps the switches in step with view-model events,
 * narrows the upload-type choices by plan level, and leaves the screen when this camera stops
 * being online. Each select method fetches the current params, marks the matching option and opens
 * a bottom dialog whose pick goes back through a view-model setter. The activity is bound as act,
 * so the layout can reach these public methods.
 */
package com.elneren.shomecam.feature.setting.cloudstorage

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActCloudStorageSettingBinding
import com.elneren.view.BottomSelectDialog
import com.elneren.view.MiddleRemindDialog
import com.elneren.view.SelectModel
import com.elneren.view.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CloudStorageSettingActivity :
    Hilt_CloudStorageSettingActivity<CloudStorageSettingViewModel, ActCloudStorageSettingBinding>() {

    /**
     * Camera id from the "cameraid" extra; it is also the key for filtering the device status flow
     * in initObserve.
     */
    lateinit var did: String
    private var selectResolutionDialog: BottomSelectDialog? = null
    private lateinit var resOptions: List<SelectModel>
    private var selectUploadTypeDialog: BottomSelectDialog? = null
    private lateinit var uploadTypeOptions: List<SelectModel>
    private var selectAlarmDurationDialog: BottomSelectDialog? = null

    private var selectAllDurationDialog: BottomSelectDialog? = null

    private var selectAovSpaceDialog: BottomSelectDialog? = null

    private var clearCloudDialog: MiddleRemindDialog? = null
    private lateinit var alarmDurationOptions: List<SelectModel>
    private lateinit var allDurationOptions: List<SelectModel>
    private lateinit var aovSpaceOptions: List<SelectModel>

    override fun getLayoutRes(): Int {
        return R.layout.act_cloud_storage_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit field is already set if the base class's
        // onCreate runs code that reads it, such as initObserve's status collector.
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)

        mBinding.act = this
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = this

        // Must run after did is set, because the view model is told which camera to load.
        mViewModel.initData(did)

        // Values 1 and 2 are compared with bitStream in selectCloudStream and passed unchanged to
        // setResolution.
        resOptions = listOf(
            SelectModel(1, getString(R.string.size_chao_qing), ""),
            SelectModel(2, getString(R.string.size_gao_qing), "")
        )

        // Default upload-type list with every entry selectable; values 1 to 3 are matched against
        // cloudUploadType. It stays in use unless maxUploadType emits 2, 3 or 4.
        uploadTypeOptions = listOf(
            SelectModel(
                1,
                getString(R.string.cloud_storage_all_day),
                ""
            ),
            SelectModel(
                2,
                getString(R.string.cloud_storage_smart),
                getString(R.string.cloud_storage_smart_description)
            ),
            SelectModel(
                3,
                getString(R.string.cloud_storage_alarm),
                ""
            )
        )

        // Option values are compared with aovSpace and sent as-is to setAovSpace; the list order
        // is the order shown in the dialog.
        aovSpaceOptions = listOf(
            SelectModel(2, getString(R.string.aov_frequency_high), ""),
            SelectModel(5, getString(R.string.aov_frequency_middle), ""),
            SelectModel(8, getString(R.string.aov_frequency_low), "")
        )

        // Alarm and all-day lists share the values 60 and 180 but are separate, so each dialog
        // only preselects from its own list.
        alarmDurationOptions = listOf(
            SelectModel(10, getString(R.string.ten_seconds), ""),
            SelectModel(30, getString(R.string.tirty_seconds), ""),
            SelectModel(60, getString(R.string.one_minutes), ""),
            SelectModel(180, getString(R.string.three_minutes), ""),
        )

        allDurationOptions = listOf(
            SelectModel(60, getString(R.string.one_minutes), ""),
            SelectModel(180, getString(R.string.three_minutes), ""),
            SelectModel(300, getString(R.string.five_minutes), ""),
            SelectModel(600, getString(R.string.ten_minutes), ""),
        )


        // Turning a switch on sends 1 and turning it off sends 0 to the view model.
        mBinding.svUploadSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                mViewModel.setUploadVideo(1)
            }

            override fun toggleToOff(view: SwitchView) {
                mViewModel.setUploadVideo(0)
            }

        })
        mBinding.svAudioSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                mViewModel.setRecordAudio(1)
            }

            override fun toggleToOff(view: SwitchView) {
                mViewModel.setRecordAudio(0)
            }

        })
    }

    override fun initObserve() {
        // The view-model event sets the switch state; a null from contentIfNotHandled leaves the
        // switch unchanged.
        mViewModel.uploadVideoLD.observe(this) {
            it.contentIfNotHandled?.let { upload ->
                mBinding.svUploadSwitch.isOpened = upload
            }
        }

        mViewModel.recordAudioLD.observe(this) {
            it.contentIfNotHandled?.let { audio ->
                mBinding.svAudioSwitch.isOpened = audio
            }
        }

        // 按套餐限制标记不可选的上传类型
        mViewModel.maxUploadType.observe(this) {
            // A null event object is ignored before its content is read.
            it ?: return@observe
            it.contentIfNotHandled?.let { _type ->
                val type = _type.toInt()
                // Level 2 blocks option 1, level 3 blocks options 1 and 2, level 4 blocks all
                // three; any other level leaves the current list untouched. For example, level 3
                // leaves only value 3 (alarm) pickable.
                if (type == 2) {
                    // The list is replaced, not edited, so only dialogs opened after this event
                    // see the new limits.
                    uploadTypeOptions = listOf(
                        SelectModel(
                            1,
                            getString(R.string.cloud_storage_all_day),
                            "升级全天套餐即可享受24小时安全防护",
                            canSelect = false
                        ),
                        SelectModel(
                            2,
                            getString(R.string.cloud_storage_smart),
                            getString(R.string.cloud_storage_smart_description)
                        ),
                        SelectModel(
                            3,
                            getString(R.string.cloud_storage_alarm),
                            ""
                        )
                    )
                } else if (type == 3) {
                    uploadTypeOptions = listOf(
                        SelectModel(
                            1,
                            getString(R.string.cloud_storage_all_day),
                            "升级套餐即可享受更高等级安全防护",
                            canSelect = false
                        ),
                        SelectModel(
                            2,
                            getString(R.string.cloud_storage_smart),
                            "升级套餐即可享受更高等级安全防护",
                            canSelect = false
                        ),
                        SelectModel(
                            3,
                            getString(R.string.cloud_storage_alarm),
                            ""
                        )
                    )
                } else if (type == 4) {
                    // With every entry unselectable, a tap in the upload-type dialog never
                    // dismisses it or calls a setter.
                    uploadTypeOptions = listOf(
                        SelectModel(
                            1,
                            getString(R.string.cloud_storage_all_day),
                            "升级套餐即可享受更高等级安全防护",
                            canSelect = false
                        ),
                        SelectModel(
                            2,
                            getString(R.string.cloud_storage_smart),
                            "升级套餐即可享受更高等级安全防护",
                            canSelect = false
                        ),
                        SelectModel(
                            3,
                            getString(R.string.cloud_storage_alarm),
                            "购买套餐即可享受高等级安全防护",
                            canSelect = false
                        )
                    )
                }
            }
        }

        // Runs in lifecycleScope, so collection continues while the activity is in the background
        // and stops only when it is destroyed.
        lifecycleScope.launch {
            mViewModel.deviceRepository.deviceStatusFlow.collect { status ->
                val statusDid = status.first
                // Events for other cameras are skipped; any non-online status for this camera, not
                // only a drop to offline, shows the toast and calls gotoFirstPage.
                if (statusDid == did && status.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
                    showToast(R.string.device_status_offline)
                    gotoFirstPage()
                }
            }
        }
    }

    fun clickBack() {
        finish()
    }

    fun selectCloudStream() {
        lifecycleScope.launch {
            // The current params are fetched each time the dialog opens; a null result returns
            // quietly with no dialog shown.
            val data = mViewModel.getCloudParams() ?: return@launch
            // Stays -1 when the stored value is null or not in the list; for example bitStream 2
            // gives index 1, and 3 gives -1.
            var index = -1
            if (data.bitStream != null) {
                index = resOptions.indexOfFirst {
                    it.value == data.bitStream
                }
            }
            // The dialog is kept in a field so its own item callback can dismiss it and onDestroy
            // can close it.
            selectResolutionDialog = BottomSelectDialog(resOptions, index) { _, item ->
                selectResolutionDialog?.dismiss()
                mViewModel.setResolution(item.value)
            }
            selectResolutionDialog?.show(supportFragmentManager, "selectResolutionDialog")
        }
    }

    fun selectCloudUploadType() {
        lifecycleScope.launch {
            val data = mViewModel.getCloudParams() ?: return@launch

            var index = -1
            if (data.cloudUploadType != null) {
                index = uploadTypeOptions.indexOfFirst {
                    it.value == data.cloudUploadType
                }
            }
            selectUploadTypeDialog = BottomSelectDialog(uploadTypeOptions, index) { _, item ->
                if (item.canSelect != false) {
                    selectUploadTypeDialog?.dismiss()
                    mViewModel.setCloudUploadType(item.value)
                }
            }
            selectUploadTypeDialog?.show(supportFragmentManager, "selectUploadTypeDialog")
        }
    }

    fun selectAlarmDuration() {
        lifecycleScope.launch {
            val data = mViewModel.getCloudParams() ?: return@launch

            // Same lookup as the other selectors: -1 when alarmRecTime is null or matches none of
            // 10, 30, 60 or 180.
            var index = -1
            if (data.alarmRecTime != null) {
                index = alarmDurationOptions.indexOfFirst {
                    it.value == data.alarmRecTime
                }
            }
            selectAlarmDurationDialog = BottomSelectDialog(alarmDurationOptions, index) { _, item ->
                selectAlarmDurationDialog?.dismiss()
                mViewModel.setAlarmRecDuration(item.value)
            }
            selectAlarmDurationDialog?.show(supportFragmentManager, "selectAlarmDurationDialog")
        }
    }

    fun selectNormalDuration() {
        lifecycleScope.launch {
            val data = mViewModel.getCloudParams() ?: return@launch

            // allRecTime is matched only against 60, 180, 300 and 600, so a stored 10 or 30 yields
            // -1.
            var index = -1
            if (data.allRecTime != null) {
                index = allDurationOptions.indexOfFirst {
                    it.value == data.allRecTime
                }
            }
            selectAllDurationDialog = BottomSelectDialog(allDurationOptions, index) { _, item ->
                selectAllDurationDialog?.dismiss()
                mViewModel.setAllRecDuration(item.value)
            }
            selectAllDurationDialog?.show(supportFragmentManager, "selectAllDurationDialog")
        }
    }

    fun selectAOVSpace() {
        lifecycleScope.launch {
            val data = mViewModel.getCloudParams() ?: return@launch

            // aovSpace is matched against 2, 5 and 8; any other stored value yields -1.
            var index = -1
            if (data.aovSpace != null) {
                index = aovSpaceOptions.indexOfFirst {
                    it.value == data.aovSpace
                }
            }
            selectAovSpaceDialog = BottomSelectDialog(aovSpaceOptions, index) { _, item ->
                selectAovSpaceDialog?.dismiss()
                mViewModel.setAovSpace(item.value)
            }
            selectAovSpaceDialog?.show(supportFragmentManager, "selectAovSpaceDialog")
        }
    }

    fun clickClear() {
        // A new dialog is built on each click and replaces the field; the field is what the cancel
        // and confirm actions dismiss.
        clearCloudDialog = MiddleRemindDialog().setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.cloud_clear_remind))
            .setCancelText(getString(R.string.str_cancel)).setCancelAction {
                clearCloudDialog?.dismiss()
            }.setConfirmText(getString(R.string.str_ok)).setConfirmAction {
                // The clear request is sent before the dialog closes; cancel only dismisses and
                // sends nothing.
                mViewModel.clearCloudStorage()
                clearCloudDialog?.dismiss()
            }
        clearCloudDialog?.show(supportFragmentManager, "clearCloudDialog")
    }

    /**
     * Every dialog the activity may still hold is dismissed before the base class tears down.
     */
    override fun onDestroy() {
        selectResolutionDialog?.dismiss()
        selectUploadTypeDialog?.dismiss()
        selectAlarmDurationDialog?.dismiss()
        selectAllDurationDialog?.dismiss()
        selectAovSpaceDialog?.dismiss()
        clearCloudDialog?.dismiss()
        super.onDestroy()
    }
}
