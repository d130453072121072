/*
 * Runs the Bluetooth network-pairing screen for a camera. It passes the device and Wi-Fi
 * parameters from the launching intent to the view model, then reacts to three view-model events.
 * Progress events move a gradient bar. Pairing status codes choose which reminder dialog to show.
 * The add-device result ends the flow on the first page. Every status-driven dialog checks its
 * fragment tag first, so a repeated event does not stack a second copy, and each one stops the
 * view-model countdown when shown. The "add device" step runs only through done(), which the
 * confirm buttons trigger after showing a loading dialog.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActBluetoothApiringBinding
import com.elneren.view.GradientProgressbarView
import com.elneren.view.MiddleRemindDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BluetoothPairingActivity : Hilt_BluetoothPairingActivity<BluetoothPairingViewModel, ActBluetoothApiringBinding>(),
    View.OnClickListener {
    private val sb = StringBuilder()
    private var tvMsg: TextView? = null
    /**
     * Assigned in onCreate by initOverDialog. Its confirm action refers back to this field, so the
     * field must be set before the dialog can be shown.
     */
    private lateinit var overDialog: MiddleRemindDialog
    /**
     * Nullable and rebuilt on every backAction call, so each back press gets a fresh dialog
     * instance.
     */
    private var exitDialog: MiddleRemindDialog? = null
    /**
     * A single instance shared by every failure code. Its content, confirm text and confirm action
     * are overwritten just before each show, so the last status shown decides what confirm does.
     */
    private lateinit var failedDialog: MiddleRemindDialog
    /**
     * Shown both for progress values of 200 or more and for statuses -1 and -2. Its content is set
     * at show time, not in initAgainDialog.
     */
    private lateinit var againDialog: MiddleRemindDialog
    private lateinit var gpView: GradientProgressbarView

    override fun getLayoutRes(): Int = R.layout.act_bluetooth_apiring

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the activity to the data-binding layout so bound views can reach its public
        // members.
        mBinding.act = this@BluetoothPairingActivity

        gpView = findViewById(R.id.gp_view)
        // Resets the bar so the first progress event starts from an empty state.
        gpView.setPercent(0f)
        // The dialogs are built here so the lateinit fields are set before the observers refer to
        // them.
        initAgainDialog()
        initOverDialog()
        initFailedDialog()

        // Missing extras become empty strings and a frequency of 0. The status branches below
        // later compare mViewModel.frequency against 0 and 2.
        mViewModel.initData(
            intent.getStringExtra("strDID") ?: "",
            intent.getStringExtra("bleName") ?: "",
            intent.getStringExtra("bleAddr") ?: "",
            intent.getStringExtra("wifiName") ?: "",
            intent.getStringExtra("wifiPass") ?: "",
            intent.getIntExtra("frequency", 0)
        )
    }

    private fun initOverDialog() {
        overDialog = MiddleRemindDialog().setTitle(getString(R.string.wifi_config_setting_wifi_over_title))
            .setContent(getString(R.string.wifi_config_setting_wifi_over_msg))
            .setConfirmText(getString(R.string.str_ok)).setConfirmAction {
                // Dismisses before showing the loading dialog so the non-cancelable reminder does
                // not stay on top while the device is being added.
                overDialog.dismiss()
                showLoadingDialog()
                done()
            }.hiddenCancel()
        // Not cancelable, so the only way out is confirm, which always leads to addDevice.
        overDialog.setCancelable(false)
    }

    private fun initAgainDialog() {
        againDialog = MiddleRemindDialog().setTitle(getString(R.string.pppp_status_connect_timeout))
            .setConfirmText(getString(R.string.goto_ble_setting)).setConfirmAction {
                // Opens this app's own details page in system settings, using a "package" URI
                // built from packageName. The activity then finishes instead of waiting for the
                // user to return.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri =
                    Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                againDialog.dismiss()
                finish()
            }.setCancelText(getString(R.string.keep_wait)).setCancelAction {
                // "Keep waiting" leaves the screen open and asks the view model to check again
                // through checkNeedAssign. The countdown stopped when the dialog was shown is not
                // restarted here.
                againDialog.dismiss()
                mViewModel.checkNeedAssign()
            }
    }

    private fun initFailedDialog() {
        failedDialog =
            MiddleRemindDialog().setTitle(getString(R.string.tip_reminder)).hiddenCancel()
        // Not cancelable, so the dialog closes only through the confirm action set at show time.
        failedDialog.setCancelable(false)
    }

    override fun onStop() {
        super.onStop()
        // Stops pairing whenever the screen leaves the foreground. This includes the jump to app
        // settings from againDialog.
        mViewModel.bluetoothPairingStrategy.stopPairing()
    }

    override fun initObserve() {
        mViewModel.configNetworkProgress.observe(this@BluetoothPairingActivity) {
            // A null content means nothing is done for this delivery.
            it.contentIfNotHandled?.let { p ->
                if (p < 200) {
                    // Values below 200 are progress on a 0–199 scale; the label shows half of that
                    // value. For example, p = 150 fills the bar to 150 and shows "75 %".
                    gpView.setProgress(p)
                    mBinding.tvWifiSize.text = "${(p / 2)} %"
                } else {
                    // A value of 200 or more is treated as a stalled attempt and offers the retry
                    // or settings choice. The tag lookup stops a second copy while one is already
                    // showing.
                    if (supportFragmentManager.findFragmentByTag("againDialog") == null) {
                        againDialog.setContent(getString(R.string.wifi_config_again_setting_wifi))
                            .show(supportFragmentManager, "againDialog")
                        mViewModel.stopCounterDown()
                    }
                }
            }
        }

        mViewModel.pairingNetworkResult.observe(this@BluetoothPairingActivity) { result ->
            val content = result.contentIfNotHandled
            // Logs before the null check, so an already-handled event is logged as null.
            mViewModel.logManager.logD("pairingNetworkResult: $content")
            content?.let { status ->
                when (status) {
                    // Status 0 shows the completion dialog, whose confirm action adds the device.
                    0 -> {
                        if (supportFragmentManager.findFragmentByTag("overDialog") == null) {
                            overDialog.show(supportFragmentManager, "overDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    1 -> {
                        // Status 1 acts only when frequency is 2; for every other frequency it is
                        // ignored.
                        if (mViewModel.frequency == 2) {
                            if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                                // Confirm here returns to the first page without adding the
                                // device.
                                failedDialog.setContent(getString(R.string.pairing_2_4ghz_remind))
                                    .setConfirmText(getString(R.string.str_ok))
                                    .setConfirmAction {
                                        failedDialog.dismiss()
                                        gotoFirstPage()
                                    }.show(supportFragmentManager, "failedDialog")
                                mViewModel.stopCounterDown()
                            }
                        }
                    }

                    -1, -2 -> {
                        // Handled the same way as progress reaching 200: the same retry dialog and
                        // content.
                        if (supportFragmentManager.findFragmentByTag("againDialog") == null) {
                            againDialog.setContent(getString(R.string.wifi_config_again_setting_wifi))
                                .show(supportFragmentManager, "againDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    100 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Status 100 picks its message by frequency. Frequency 0 shows the 2.4
                            // GHz reminder; any other value shows the Wi-Fi password error. Both
                            // paths return to the first page without calling done().
                            if (mViewModel.frequency == 0) {
                                failedDialog.setContent(getString(R.string.pairing_2_4ghz_remind))
                                    .setConfirmText(getString(R.string.str_ok))
                                    .setConfirmAction {
                                        failedDialog.dismiss()
                                        gotoFirstPage()
                                    }.show(supportFragmentManager, "failedDialog")
                                mViewModel.stopCounterDown()
                            } else {
                                failedDialog.setContent(getString(R.string.wifi_password_error))
                                    .setConfirmText(getString(R.string.str_ok))
                                    .setConfirmAction {
                                        failedDialog.dismiss()
                                        gotoFirstPage()
                                    }.show(supportFragmentManager, "failedDialog")
                                mViewModel.stopCounterDown()
                            }
                        }
                    }

                    101 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Statuses 101 to 108 each show their own error text, but the confirm
                            // action is the same for all of them. It shows loading and calls
                            // done(), so the device is still added after the error is
                            // acknowledged.
                            failedDialog.setContent(getString(R.string.pairing_error_id))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    102 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the network-connection failure text.
                            failedDialog.setContent(getString(R.string.pairing_failed_to_connect_network))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    103 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the P2P-connection failure text.
                            failedDialog.setContent(getString(R.string.pairing_failed_to_connect_p2p))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    104 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the key-retrieval failure text.
                            failedDialog.setContent(getString(R.string.pairing_failed_get_key))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    105 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the sensor-open failure text.
                            failedDialog.setContent(getString(R.string.pairing_failed_to_open_sensor))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    106 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the read-only SD card text.
                            failedDialog.setContent(getString(R.string.pairing_sd_readonly))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    107 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the SD card error text.
                            failedDialog.setContent(getString(R.string.pairing_sd_error))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }

                    108 -> {
                        if (supportFragmentManager.findFragmentByTag("failedDialog") == null) {
                            // Same flow as 101, with the broken configuration file text.
                            failedDialog.setContent(getString(R.string.pairing_broken_config_file))
                                .setConfirmText(getString(R.string.str_ok))
                                .setConfirmAction {
                                    failedDialog.dismiss()
                                    showLoadingDialog()
                                    done()
                                }.show(supportFragmentManager, "failedDialog")
                            mViewModel.stopCounterDown()
                        }
                    }
                }
            }
        }

        mViewModel.addDeviceResult.observe(this@BluetoothPairingActivity) { result ->
            result.contentIfNotHandled?.let {
                // The pair holds a success flag and a message. A toast appears only when the flag
                // is false, and in both cases the loading dialog closes and the app returns to the
                // first page.
                if (!it.first) {
                    showToast(it.second)
                }
                // Closes the loading dialog shown by whichever confirm action led to done().
                dismissLoadingDialog()
                gotoFirstPage()
            }
        }
    }

    private fun done() {
        // The only place this screen starts adding the device. Callers show the loading dialog
        // first, and addDeviceResult dismisses it.
        mViewModel.addDevice()
    }

    fun backAction() {
        // Confirm means "continue pairing" and only closes the dialog. Cancel means "exit" and
        // finishes the activity; pairing is then stopped by onStop.
        exitDialog =
            MiddleRemindDialog().setTitle(getString(R.string.tip_reminder)).setContent(getString(R.string.exit_pairing_network_remind))
                .setConfirmText(getString(R.string.goon_pairing))
                .setConfirmAction {
                    exitDialog?.dismiss()
                }.setCancelText(getString(R.string.sure_to_exit)).setCancelAction {
                    exitDialog?.dismiss()
                    finish()
                }
        exitDialog?.show(supportFragmentManager, "MiddleRemindDialog")
    }

    override fun onClick(v: View) {
        // Only the view with id tvNext is handled; clicks from any other view are ignored.
        if (v.id == R.id.tvNext) {
            gotoFirstPage()
        }
    }

}
