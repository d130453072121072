/*
 * Shows the Wi-Fi networks a camera has scanned and sends the chosen network name and password to
 * that camera through the view model. Scan results come from the device repository, are filtered
 * and adjusted in the scanWifi observer, and are stored in listWifiModels, which both the adapter
 * and the item-click handler read by position. A network is chosen either by tapping a row, which
 * opens a password dialog, or by typing a name and password in the manual dialog. The screen goes
 * back to the first page when the setting succeeds or when this camera stops reporting online.
 */
package com.elneren.shomecam.feature.setting.general

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.remotedevice.WifiModel
import com.elneren.shomecam.R
import com.elneren.shomecam.adapter.WifiScanListAdapter
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.databinding.ActSettingDeviceWifiBinding
import com.elneren.view.MiddleOneInputDialog
import com.elneren.view.MiddleRemindDialog
import com.elneren.view.MiddleTwoInputDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * WIFI列表设置界面
 *
 */
@AndroidEntryPoint
class SettingDeviceWifiActivity : Hilt_SettingDeviceWifiActivity<SettingDeviceWifiViewModel, ActSettingDeviceWifiBinding>() {
    private lateinit var mAdapter: WifiScanListAdapter
    private var twoInputDialog: MiddleTwoInputDialog? = null
    var remindDialog: MiddleRemindDialog? = null

    override fun getLayoutRes() = R.layout.act_setting_device_wifi

    override fun initObserve() {
        // A true result leaves the screen and a false one shows a failure toast; a null event or a
        // null content does nothing.
        mViewModel.setWifi.observe(this) {
            it?.contentIfNotHandled?.let {
                if (it) {
                    gotoFirstPage()
                } else {
                    showToast(R.string.setting_failed)
                }
            }
        }

        lifecycleScope.launch {
            // Only status changes for this screen's did count, and any status other than online
            // closes the screen, not just an explicit offline one.
            mViewModel.deviceRepository.deviceStatusFlow.collectLatest {
                if (it.first == mViewModel.did && it.second.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
                    showToast(getString(R.string.device_status_offline))
                    gotoFirstPage()
                }
            }
        }

        mViewModel.deviceRepository.scanWifi.observe(this) {
            val count = it.count
            // The list is rebuilt on every scan result, so the view model's list holds only the
            // latest scan.
            mViewModel.listWifiModels.clear()
            it.data?.let {
                val iterator = it.iterator()
                for (wifiModel in iterator) {
                    val signal = wifiModel.signal?: 0
                    // A missing signal counts as 0, and values under 60 gain 20: null becomes 20,
                    // 45 becomes 65, and 60 stays 60.
                    if (signal < 60) {
                        wifiModel.signal = signal + 20
                    }
                    val ssid = wifiModel.ssid
                    // Entries with an empty ssid are dropped from both the view model list and the
                    // adapter.
                    if (ssid.isNotEmpty()) {
                        mViewModel.listWifiModels.add(wifiModel)
                        mAdapter.addWifiScan(wifiModel)
                    }
                }
            }
            // The list view is only made visible here and never hidden, so it stays shown after a
            // later empty scan.
            if (mViewModel.listWifiModels.isNotEmpty()) {
                mBinding.wifiListview.visibility = View.VISIBLE
            }
            mAdapter.updateList(mViewModel.listWifiModels)
            // Posting false stops the refresh animation once results have arrived.
            mViewModel.playLottie.postValue(Event(false))
        }

        mViewModel.playLottie.observe(this) {
            it.contentIfNotHandled?.let {
                if (it) mBinding.lottieRefresh.playAnimation() else mBinding.lottieRefresh.cancelAnimation()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        // A missing cameraid extra is passed on as an empty string.
        mViewModel.initDate(intent.getStringExtra("cameraid") ?: "")
        mAdapter = WifiScanListAdapter(this)
        mBinding.wifiListview.adapter = mAdapter
        mBinding.wifiListview.setOnItemClickListener { parent, view, position, id ->
            selectWifiModel = mViewModel.listWifiModels.get(position)
            oneInputDialog = MiddleOneInputDialog(object : MiddleOneInputDialog.ClickActions {
                override fun clickConfirm(input: String) {
                    oneInputDialog?.dismiss()
                    selectWifiModel?.let {
                        // The typed password is sent without an emptiness check, unlike the manual
                        // dialog.
                        mViewModel.setDeviceWifi(it.ssid, input)
                    }
                }

                override fun clickCancel() {
                    oneInputDialog?.dismiss()
                }
            })
                            .setTitle(getString(R.string.hint_pwd))
                            .setHint(getString(R.string.please_input_select_wifi_pwd))
            oneInputDialog?.show(supportFragmentManager, "MiddleOneInputDialog")
        }

        mBinding.lottieRefresh.setAnimation("refresh_icon.json")
        mBinding.lottieRefresh.loop(true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen requests fresh device Wi-Fi data.
        mViewModel.initDeviceWifiData()
    }

    /**
     * 点击手动输入Wi-Fi
     *
     */
    fun clickInputManual() {
        twoInputDialog = MiddleTwoInputDialog(object: MiddleTwoInputDialog.ClickActions{
            override fun clickConfirm(input1: String, input2: String) {
                // An empty name only shows a notice, an empty password asks to confirm an open
                // network and then sends an empty password, and otherwise both values are sent at
                // once.
                if (input1.isEmpty()) {
                    remindDialog = MiddleRemindDialog()
                        .setTitle(resources.getString(R.string.tip_reminder))
                        .setContent(resources.getString(R.string.wifi_name_empty_remind))
                        .setConfirmText(resources.getString(R.string.sure))
                        .setConfirmAction {
                            remindDialog?.dismiss()
                        }
                        .hiddenCancel()
                    remindDialog?.show(supportFragmentManager, "MiddleRemindDialog")
                } else if (input2.isEmpty()) {
                    remindDialog = MiddleRemindDialog()
                        .setTitle(resources.getString(R.string.tip_reminder))
                        .setContent(resources.getString(R.string.confirm_wifi_no_pwd))
                        .setConfirmText(resources.getString(R.string.sure))
                        .setConfirmAction {
                            remindDialog?.dismiss()
                            // The input dialog is closed from the reminder's callback, which is
                            // why twoInputDialog is kept as a field.
                            twoInputDialog?.dismiss()
                            mViewModel.setDeviceWifi(input1, "")
                        }
                        .setCancelText(resources.getString(R.string.cancel))
                        .setCancelAction {
                            remindDialog?.dismiss()
                        }
                    remindDialog?.show(supportFragmentManager, "MiddleRemindDialog")
                } else {
                    mViewModel.setDeviceWifi(input1, input2)
                    twoInputDialog?.dismiss()
                }

            }

            override fun clickCancel() {
                twoInputDialog?.dismiss()
            }
        }).setTitle(getString(R.string.add_network_remind))
            .setHint1(getString(R.string.please_type_wifi_name))
            .setHint2(getString(R.string.please_type_wifi_pwd))
            .setConfirmText(getString(R.string.set_wifi_add))
        twoInputDialog?.show(supportFragmentManager, "MiddleTwoInputDialog")
    }

    fun backAction() {
        finish()
    }

    /**
     * Set by the row click so the password dialog's confirm callback knows which network to send.
     */
    var selectWifiModel: WifiModel? = null

    var oneInputDialog: MiddleOneInputDialog? = null
}
