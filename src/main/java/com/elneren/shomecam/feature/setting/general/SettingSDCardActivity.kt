/*
 * Shows the SD card state of the camera whose id arrives in the "cameraid" intent extra, and lets
 * the user format the card after a confirmation dialog. onCreate stores the id, binds the view
 * model and this activity to the layout, then asks the view model to load the card data. The
 * observers in initObserve turn the view model's results into screen text and toasts. While the
 * screen is open, this camera leaving the online state sends the user back to the first page, and
 * so does a successful format.
 */
package com.elneren.shomecam.feature.setting.general

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActivitySettingSdcardBinding
import com.elneren.view.BottomSelectDialog
import com.elneren.view.MiddleRemindDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingSDCardActivity : Hilt_SettingSDCardActivity<SettingSDCardViewModel, ActivitySettingSdcardBinding>() {

    @Inject
    lateinit var deviceRepository: DeviceRepository
    private var did: String = ""

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.activity_setting_sdcard
    }

    private var recordDurationValue: Int = 5 * 60

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before super.onCreate, so it is already set while the base class sets
        // itself up; a missing extra becomes an empty string.
        this.did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        mBinding.vm = mViewModel
        mBinding.act = this
        // Loading starts only after the binding holds the view model and the activity. The view
        // model keeps this id as its own did, which the status filter below compares against.
        mViewModel.initData(did)
    }

    override fun initObserve() {
        lifecycleScope.launch {
            mViewModel.deviceRepository.deviceStatusFlow.collectLatest {
                // Only events for this camera count, and any state other than online leaves the
                // screen. A different camera going offline is ignored.
                if (it.first == mViewModel.did && it.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
                    showToast(getString(R.string.device_status_offline))
                    gotoFirstPage()
                }
            }
        }
        mViewModel.getSd.observe(this) { result ->
            result ?: return@observe
            // Only a successful load changes the screen, and the view model posts only pairs whose
            // first value is true.
            if (result.first) {
                val sdData = result.second
                mViewModel.sdStatusRemind.set(
                    when (sdData.sdstatu) {
                        0 -> {
                            getString(R.string.sd_status_no_sd)
                        }
                        1 -> {
                            getString(R.string.setting_sd_record_format_sd_msg)
                        }
                        2 -> {
                            getString(R.string.sd_status_formating)
                        }
                        3 -> {
                            getString(R.string.sd_status_broken)
                        }
                        else -> {
                            ""
                        }
                    }
                )
                if (sdData.isShowCapacity == 1) {
                    // Free and total space are shown as raw numbers through toString, with no unit
                    // conversion.
                    mBinding.tvRemain.text = sdData.free.toString()
                    mBinding.tvTotal.text = sdData.total.toString()
                } else {
                    mBinding.tvRemain.text = sdData.free.toString()
                    mBinding.tvTotal.text = sdData.total.toString()
                }
            }
        }
        mViewModel.formatSdResult.observe(this) { isFormatSuccess ->
            if (isFormatSuccess == true) {
                showToast(R.string.set_sd_format_show1)
                gotoFirstPage()
            } else {
                showToast(getString(R.string.format_sd_failed))
            }
        }
    }

    /*-------UI Action--------*/
    fun backAction() {
        finish()
    }

    fun formatSd() {
        // The dialog is kept in a field so both button lambdas can dismiss it. Confirming starts
        // the format, and its outcome arrives later through formatSdResult.
        remindDialog = MiddleRemindDialog()
            .setTitle(getString(R.string.set_sd_format))
            .setContent(getString(R.string.sd_setting_show))
            .setConfirmText(getString(R.string.str_ok))
            .setConfirmAction{
                mViewModel.formatSd()
                remindDialog?.dismiss()
            }
            .setCancelText(getString(R.string.str_cancel))
            .setCancelAction{
                remindDialog?.dismiss()
            }
        remindDialog?.show(supportFragmentManager, "remindDialog");
    }

    /*-------variable---------*/
    private var bottomSelectDialog: BottomSelectDialog? = null
    private var remindDialog: MiddleRemindDialog? = null
}
