/*
 * Drives the AP pairing screen. It reads the chosen hotspot and the Wi-Fi credentials from the
 * intent, starts pairing in the ViewModel and reacts to three one-shot LiveData streams. Progress
 * updates fill the bar and the percent text. A pairing result of 0 shows a success dialog whose
 * confirm adds the device; any other result shows a failure dialog that returns to the first page,
 * and the add result returns there as well. Pairing is stopped when the activity is destroyed.
 */
package com.elneren.shomecam.feature.addDevice.appairing

import android.os.Bundle
import android.view.View
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.databinding.ActApApiringBinding
import com.elneren.view.MiddleRemindDialog
import com.zw.pairingnetwork.SelectApModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * AP pairing: the phone joins the camera's hotspot and hands it the home Wi-Fi; once the camera
 * is online it is added. Mirrors BluetoothPairingActivity over ApPairingViewModel.
 */
@AndroidEntryPoint
class ApPairingActivity : Hilt_ApPairingActivity<ApPairingViewModel, ActApApiringBinding>(), View.OnClickListener {
    private lateinit var selectModel: SelectApModel
    private var wifiName = ""
    private var wifiPass = ""
    private lateinit var overDialog: MiddleRemindDialog
    private lateinit var failedDialog: MiddleRemindDialog
    private var exitDialog: MiddleRemindDialog? = null

    override fun getLayoutRes(): Int = R.layout.act_ap_apiring

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.gpView.setPercent(0f)
        // A missing extra parses as an empty JSON object, which gives a SelectApModel with default
        // values instead of a null.
        selectModel = TCGson.fromJson(intent.getStringExtra("SelectApModel") ?: "{}", SelectApModel::class.java)
        wifiName = intent.getStringExtra("wifiName") ?: ""
        wifiPass = intent.getStringExtra("wifiPass") ?: ""
        overDialog = MiddleRemindDialog().setTitle(getString(R.string.wifi_config_setting_wifi_over_title))
            .setContent(getString(R.string.wifi_config_setting_wifi_over_msg))
            .setConfirmText(getString(R.string.str_ok)).setConfirmAction {
                overDialog.dismiss()
                // Passes the hotspot's ssid from selectModel, with fixed values for the other
                // arguments.
                mViewModel.addDevice("camera", selectModel.ssid, "admin", "1")
            }.hiddenCancel()
        // Not cancelable, so the only way out of the success dialog is its confirm button.
        overDialog.isCancelable = false
        failedDialog = MiddleRemindDialog().setTitle(getString(R.string.tip_reminder)).hiddenCancel()
        failedDialog.isCancelable = false
        // Called only after both dialogs are built, because the result observer uses these
        // lateinit fields.
        mViewModel.startPairing(selectModel, wifiName, wifiPass)
    }

    override fun initObserve() {
        mViewModel.configNetworkProgress.observe(this) {
            it.contentIfNotHandled?.let { seconds ->
                // 400 s of pairing fill the bar, which counts to 200.
                mBinding.gpView.setProgress(seconds / 2)
                // For example, 100 s gives a bar value of 50 and the text "25 %".
                mBinding.tvWifiSize.text = "${seconds / 4} %"
            }
        }
        mViewModel.pairingNetworkResult.observe(this) { result ->
            val status = result.contentIfNotHandled ?: return@observe
            if (status == 0) {
                // The tag lookup keeps a repeated success result from showing the dialog a second
                // time.
                if (supportFragmentManager.findFragmentByTag("overDialog") == null) {
                    overDialog.show(supportFragmentManager, "overDialog")
                }
                return@observe
            }
            if (supportFragmentManager.findFragmentByTag("failedDialog") != null) return@observe
            // -2 picks the timeout message; every other nonzero status uses the general failure
            // text.
            val content = if (status == -2) R.string.pppp_status_connect_timeout else R.string.ap_pairing_failed_remind
            failedDialog.setContent(getString(content)).setConfirmText(getString(R.string.str_ok)).setConfirmAction {
                failedDialog.dismiss()
                gotoFirstPage()
            }.show(supportFragmentManager, "failedDialog")
        }
        mViewModel.addDeviceResult.observe(this) { result ->
            result.contentIfNotHandled?.let {
                // first is the success flag and second the message, which is shown only on
                // failure; both outcomes go to the first page.
                if (!it.first) showToast(it.second)
                gotoFirstPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pairing whenever the activity goes away, including after an exit chosen in the
        // back dialog.
        mViewModel.stopPairing()
    }

    fun backAction() {
        // A new dialog is built on each call; its confirm keeps pairing by just closing the
        // dialog, and its cancel closes the activity.
        exitDialog = MiddleRemindDialog().setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.exit_pairing_network_remind))
            .setConfirmText(getString(R.string.goon_pairing)).setConfirmAction { exitDialog?.dismiss() }
            .setCancelText(getString(R.string.sure_to_exit)).setCancelAction {
                exitDialog?.dismiss()
                finish()
            }
        exitDialog?.show(supportFragmentManager, "MiddleRemindDialog")
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvNext) gotoFirstPage()
    }
}
