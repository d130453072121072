/*
 * Runs an offline camera check over BLE. onCreate starts the check with the did taken from the
 * intent. initObserve shows each status event once through showState, which maps every NexusState
 * to a message. After a successful reboot it leaves for the first page. After a successful reset
 * it first removes the device and then leaves. Reboot starts at once, and reset needs a dialog
 * confirmation.
 */
package com.elneren.shomecam.feature.blecheck

import android.os.Bundle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActBleCheckBinding
import com.elneren.view.MiddleRemindDialog
import com.zw.bluenexus.NexusState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Checks an offline camera over BLE (the device list passes its did as "strDid"): shows what the
 * camera reports, and reboots or resets it.
 */
@AndroidEntryPoint
class BleCheckActivity : Hilt_BleCheckActivity<BleCheckViewModel, ActBleCheckBinding>() {

    override fun getLayoutRes(): Int = R.layout.act_ble_check

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        // A missing extra is passed on as an empty did, not null.
        mViewModel.startCheck(intent.getStringExtra("strDid") ?: "")
    }

    override fun initObserve() {
        mViewModel.status.observe(this) { event ->
            event.contentIfNotHandled?.let { showState(it) }
        }
    }

    private fun showState(state: NexusState) {
        // Used as an expression, so it must cover every NexusState; adding a value to that enum
        // needs a branch here to compile.
        val text = when (state) {
            NexusState.NEXUS_STATE_SCANNING -> R.string.device_offline_ble_check_remind
            NexusState.NEXUS_STATE_PREPARE -> R.string.founded_ble_device_please_wait
            NexusState.NEXUS_STATE_ALREADY -> R.string.founded_device_by_ble
            NexusState.NEXUS_STATE_WRITE_RESTART_SUCCEED -> {
                showToast(R.string.ble_check_reboot_remind)
                // Returns before the text is updated, so the info text is not changed on this
                // path.
                return gotoFirstPage()
            }
            NexusState.NEXUS_STATE_WRITE_RESET_SUCCEED -> {
                showToast(R.string.nexus_reset_success_remind)
                // The device is removed before navigating, while this activity and its view model
                // are still alive.
                mViewModel.removeDevice()
                return gotoFirstPage()
            }
            NexusState.NEXUS_STATE_WIFI_PASSWORD_ERROR -> R.string.wifi_password_error
            NexusState.NEXUS_STATE_DID_ERROR -> R.string.pairing_error_id
            NexusState.NEXUS_STATE_CONNECT_NETWORK_FAILED -> R.string.pairing_failed_to_connect_network
            NexusState.NEXUS_STATE_CONNECT_P2P_SERVER_FAILED -> R.string.pairing_failed_to_connect_p2p
            NexusState.NEXUS_STATE_GET_DEVICE_KEY_FAILED -> R.string.pairing_failed_get_key
            NexusState.NEXUS_STATE_SENSOR_CANNOT_WORK -> R.string.pairing_failed_to_open_sensor
            NexusState.NEXUS_STATE_SD_READONLY -> R.string.pairing_sd_readonly
            NexusState.NEXUS_STATE_SD_ERROR -> R.string.pairing_sd_error
            NexusState.NEXUS_STATE_CONFIG_FILE_ERROR -> R.string.pairing_broken_config_file
            NexusState.NEXUS_STATE_FAILED -> R.string.please_open_ble
        }
        mBinding.tvCheckInfo.setText(text)
        // The resolution hint appears only for states that carry a code, and is cleared for the
        // others.
        mBinding.tvTips.text = if (state.code != null) getString(R.string.ble_check_resolution_remind) else ""
    }

    fun clickReboot() {
        mViewModel.rebootDevice()
    }

    fun clickReset() {
        // lateinit because the confirm and cancel actions refer to the dialog, which is assigned
        // only when the builder chain finishes; they run only after show.
        lateinit var dialog: MiddleRemindDialog
        dialog = MiddleRemindDialog().setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.reset_show))
            .setConfirmText(getString(R.string.sure)).setConfirmAction {
                dialog.dismiss()
                mViewModel.resetDevice()
            }
            .setCancelText(getString(R.string.cancel)).setCancelAction { dialog.dismiss() }
        // Shown under the tag "resetDialog"; the reset runs only from the confirm action.
        dialog.show(supportFragmentManager, "resetDialog")
    }

    fun backAction() {
        finish()
    }
}
