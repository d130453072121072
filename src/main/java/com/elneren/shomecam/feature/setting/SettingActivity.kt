/*
 * Settings screen for one camera, whose id is read from the launching intent's "cameraid" extra.
 * The activity hands the view model and itself to the layout binding. Each click method either
 * opens another screen with the same id or shows a confirm dialog that passes the action to the
 * view model. Results come back as event LiveData observed in initObserve, and successful reset,
 * reboot, removal and firmware upgrade all end in gotoFirstPage. The upgrade runs in order:
 * otaInfoLD offers it, confirming calls checkOta, upgradeResult opens the progress dialog, and the
 * repository's checkOtaProgress drives that dialog until it reports type 1 or -1.
 */
package com.elneren.shomecam.feature.setting

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.databinding.ActSettingBinding
import com.elneren.shomecam.feature.setting.alarm.SettingAlarmActivity
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingActivity
import com.elneren.shomecam.feature.setting.cloudstorage.CloudStorageSettingActivity
import com.elneren.shomecam.feature.setting.contact.ContactCompanyActivity
import com.elneren.shomecam.feature.setting.general.GeneralSettingActivity
import com.elneren.shomecam.feature.setting.share.ShareUserManageActivity
import com.elneren.shomecam.feature.setting.share.add.AddShareUserActivity
import com.elneren.shomecam.feature.setting.test.TestP2PPageActivity
import com.elneren.shomecam.feature.setting.timing.TimingManageActivity
import com.elneren.shomecam.widget.showToast
import com.elneren.view.MiddleLoadingNumberDialog
import com.elneren.view.MiddleOneInputDialog
import com.elneren.view.MiddleRemindDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<SettingViewModel, ActSettingBinding>() {

    @Inject
    lateinit var pathUtils: PathUtils
    /**
     * Dialogs are kept in fields so their confirm and cancel lambdas can dismiss the instance they
     * belong to.
     */
    private var oneInputDialog: MiddleOneInputDialog? = null
    private var otaRemindDialog: MiddleRemindDialog? = null
    /**
     * Shared by delete, reboot and reset; each of those clicks replaces it with a new dialog.
     */
    private var remindDialog: MiddleRemindDialog? = null
    /**
     * Created in onCreate. LiveData delivers to observers only once the activity is started, which
     * follows onCreate, so the progress observers find it already set.
     */
    private lateinit var upgradeProgress: MiddleLoadingNumberDialog

    var did = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the id is ready for anything the base class does there; a
        // missing extra gives an empty id.
        did = intent.getStringExtra("cameraid").orEmpty()
        super.onCreate(savedInstanceState)
        mBinding.vm = mViewModel
        mBinding.act = this@SettingActivity
        mViewModel.initViewModel(did)
        upgradeProgress = MiddleLoadingNumberDialog().setEmptyCancel(false)
            .setContent(getString(R.string.upgrade_firmware_remind))
    }

    override fun getLayoutRes() = R.layout.act_setting

    override fun initObserve() {
        // Every observer reads its event through contentIfNotHandled and does nothing when that
        // yields null.
        mViewModel.resetResult.observe(this) {
            it.contentIfNotHandled?.let { success ->
                dismissLoadingDialog()
                // On failure the user stays on this screen and only sees a toast.
                if (success) gotoFirstPage() else getString(R.string.reset_failed).showToast(this)
            }
        }
        // The rebooted value itself is ignored; any delivered event returns to the first page.
        mViewModel.rebootResult.observe(this) {
            it.contentIfNotHandled?.let {
                dismissLoadingDialog()
                gotoFirstPage()
            }
        }
        // Only a true result opens the add-share screen; false is dropped.
        mViewModel.allowAdd.observe(this) { result ->
            result.contentIfNotHandled?.takeIf { it }?.let {
                Intent(this, AddShareUserActivity::class.java).also {
                    it.putExtra("cameraid", mViewModel.did)
                    startActivity(it)
                }
            }
        }
        mViewModel.otaInfoLD.observe(this) {
            val otaModel = it.contentIfNotHandled
            otaModel?.let {
                otaRemindDialog =
                    MiddleRemindDialog().setTitle(getString(R.string.check_ota_newest))
                        .setContent(getString(R.string.upgrade_remind_default_text))
                        .setConfirmText(getString(R.string.sure)).setConfirmAction {
                            otaRemindDialog?.dismiss()
                            // Passes the same OTA model that produced this dialog, captured when
                            // the event arrived.
                            mViewModel.checkOta(otaModel)
                        }.setCancelText(getString(R.string.cancel)).setCancelAction {
                            otaRemindDialog?.dismiss()
                        }
                otaRemindDialog?.show(supportFragmentManager, "otaRemindDialog")
            }
        }
        mViewModel.upgradeResult.observe(this) { upgradeRet ->
            upgradeRet.contentIfNotHandled?.let {
                // Any non-null result shows the dialog, whatever its value.
                upgradeProgress.show(supportFragmentManager, "upgradeProgress")
            }
        }
        mViewModel.deviceRepository.checkOtaProgress.observe(this) {
            val model = it.contentIfNotHandled
            model?.let { checkOta ->
                val now = checkOta.now_size
                val all = checkOta.all_size
                // Without both sizes the event is skipped entirely, including the type check
                // below.
                if (now == null || all == null) return@observe
                // Float division; an all_size of 0 yields Infinity or NaN here.
                val current = now.toFloat() / all
                mViewModel.logManager.logD("current size: $now total size: $all progress: $current")
                // Example: now 256 and all 1024 give current 0.25, so the dialog receives 50.
                upgradeProgress.setProgress(current * 100 * 2)
                // Type 1 means finished and -1 failed; any other type only updates the progress.
                when (model.type) {
                    1 -> {
                        mViewModel.logManager.logD("model.now_size == model.all_size")
                        upgradeProgress.dismiss()
                        showToast(R.string.upgrade_success)
                        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed.
                        // gotoFirstPage waits until updateFirmware returns.
                        lifecycleScope.launch {
                            mViewModel.deviceRepository.updateFirmware(did)
                            gotoFirstPage()
                        }
                    }

                    -1 -> {
                        upgradeProgress.dismiss()
                        showToast(R.string.upgrade_failed)
                    }
                }
            }
        }
        // Reached after clickCloudStoragePage asks the view model to check cloud goods; any result
        // opens the cloud storage screen.
        mViewModel.checkCloudLD.observe(this) { check ->
            check.contentIfNotHandled?.let {
                Intent(this, CloudStorageSettingActivity::class.java).also {
                    it.putExtra("cameraid", mViewModel.did)
                    startActivity(it)
                }
            }
        }
        // Any delivered result leaves for the first page.
        mViewModel.removeResult.observe(this) { result ->
            result.contentIfNotHandled?.let {
                gotoFirstPage()
            }
        }
    }

    /**
     * A null id is sent to removeDevice as an empty string.
     */
    private fun showDeleteCameraDialog(strDid: String?, strName: String?) {
        remindDialog = MiddleRemindDialog().setTitle(
            resources.getString(R.string.tip_reminder)
        ).setContent(resources.getString(R.string.tips_msg_delete_camera))
            .setConfirmText(resources.getString(R.string.btn_ok)).setConfirmAction {
                // The loading dialog is shown before the removal request is sent.
                showLoadingDialog()
                mViewModel.removeDevice(strDid.orEmpty())
                remindDialog?.dismiss()
            }.setCancelText(resources.getString(R.string.btn_no)).setCancelAction {
                remindDialog?.dismiss()
            }
        remindDialog?.show(supportFragmentManager, "ssss")
    }

    /**
     * These navigation methods pass mViewModel.did, while longClickCheckOta passes this activity's
     * did field.
     */
    fun clickGeneralSettingPage() {
        Intent(this, GeneralSettingActivity::class.java).also {
            it.putExtra("cameraid", mViewModel.did)
            startActivity(it)
        }
    }

    fun clickCardStorageSettingPage() {
        Intent(this, SDCardStorageSettingActivity::class.java).also {
            it.putExtra("cameraid", mViewModel.did)
            startActivity(it)
        }
    }

    /**
     * Does not navigate itself; navigation happens in the checkCloudLD observer.
     */
    fun clickCloudStoragePage() {
        mViewModel.checkCloudGoods()
    }

    fun clickMoveDetectSetting() {
        startActivity(Intent().also {
            it.putExtra("cameraid", mViewModel.did)
            it.setClass(this, SettingAlarmActivity::class.java)
        })
    }

    fun clickDeviceShareManage() {
        startActivity(Intent().also {
            it.putExtra("cameraid", mViewModel.did)
            it.setClass(this, ShareUserManageActivity::class.java)
        })
    }

    fun editDeviceName() {
        oneInputDialog = MiddleOneInputDialog(object : MiddleOneInputDialog.ClickActions {
            override fun clickConfirm(input: String) {
                // Empty input changes nothing, but the dialog still closes. The bound deviceName
                // is set before the update call, so the screen shows the new name at once.
                if (input.isNotEmpty()) {
                    mViewModel.deviceName.set(input)
                    mViewModel.updateDeviceName(input)
                }
                oneInputDialog?.dismiss()
            }

            override fun clickCancel() {
                oneInputDialog?.dismiss()
            }
        }).setTitle(resources.getString(R.string.input_camera_name))
            .setHint(getString(R.string.edit_device_name_hint))
            .setDefaultContent(mViewModel.deviceName.get().orEmpty()).setTypeLength(10)
        oneInputDialog?.show(supportFragmentManager, "MiddleOneInputDialog")
    }

    fun clickBack() {
        finish()
    }

    fun clickDeleteDevice() {
        // The name is looked up in the repository at click time and passed along.
        showDeleteCameraDialog(
            mViewModel.did, mViewModel.deviceRepository.getDeviceName(mViewModel.did)
        )
    }

    fun clickReboot() {
        remindDialog = MiddleRemindDialog().setTitle(
            resources.getString(R.string.tip_reminder)
        ).setContent(resources.getString(R.string.restart_show))
            .setConfirmText(resources.getString(R.string.btn_ok)).setConfirmAction {
                // Unlike reset, no loading dialog is shown first, though the rebootResult observer
                // still calls dismissLoadingDialog.
                mViewModel.rebootDevice()
                remindDialog?.dismiss()
            }.setCancelText(resources.getString(R.string.btn_no)).setCancelAction {
                remindDialog?.dismiss()
            }
        remindDialog?.show(supportFragmentManager, "ssss")
    }

    fun clickReset() {
        remindDialog = MiddleRemindDialog().setTitle(
            resources.getString(R.string.tip_reminder)
        ).setContent(resources.getString(R.string.reset_show))
            .setConfirmText(resources.getString(R.string.btn_ok)).setConfirmAction {
                // This loading dialog is dismissed in the resetResult observer, on success or
                // failure.
                showLoadingDialog()
                mViewModel.resetDevice()
                remindDialog?.dismiss()
            }.setCancelText(resources.getString(R.string.btn_no)).setCancelAction {
                remindDialog?.dismiss()
            }
        remindDialog?.show(supportFragmentManager, "ssss")
    }

    fun clickTimingManagePage() {
        Intent(this, TimingManageActivity::class.java).also {
            it.putExtra("cameraid", mViewModel.did)
            startActivity(it)
        }
    }

    fun clickShareDevice() {
        mViewModel.shareDevice()
    }

    fun contactCompany() {
        Intent(this, ContactCompanyActivity::class.java).also {
            it.putExtra("cameraid", mViewModel.did)
            startActivity(it)
        }
    }

    /**
     * Returning true tells Android the long click was consumed, so no normal click follows it.
     */
    fun longClickCheckOta(): Boolean {
        Intent(this, TestP2PPageActivity::class.java).also {
            it.putExtra("cameraid", did)
            startActivity(it)
        }
        return true
    }
}
