package com.elneren.shomecam.feature.setting.share.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceException
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Adds a share user on the camera and hands out the QR code the other phone scans: the
 * ShareDeviceModel with the chosen rights, valid for the chosen time.
 */
class AddShareUserViewModel @Inject constructor(
    val preferencesUtils: PreferencesUtils,
    private val logManager: LogManager,
    val deviceRepository: DeviceRepository
) : BaseViewModel() {

    var did = ""

    /** The DevicePermissionGroup code the user gets. */
    val shareAuth = MutableLiveData(1)

    /** Which of EXPIRED_SECONDS the code is valid for. */
    val expiredIndex = MutableLiveData(0)

    val shareModel = MutableLiveData<Event<ShareDeviceModel>>()

    fun selectPermission(auth: Int) {
        shareAuth.value = auth
    }

    fun selectExpiredTime(index: Int) {
        expiredIndex.value = index
    }

    fun generateQrCode(shareName: String) {
        if (shareName.isBlank()) {
            showToast.value = Event(R.string.share_device_user_name_remind)
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            runCatching {
                deviceRepository.generateShareUserQrCode(shareName, did, shareAuth.value ?: 1, APP_NAME)
            }.onSuccess { model ->
                // The camera stamps the share's creation second; the code is valid from then on.
                model.expiredTime += EXPIRED_SECONDS[expiredIndex.value ?: 0]
                shareModel.postValue(Event(model))
            }.onFailure {
                logManager.logE(it.message ?: "generateShareUserQrCode")
                val limit = (it as? DeviceException)?.code == -504
                showToast.postValue(Event(if (limit) R.string.current_device_be_shared_max else R.string.generate_share_qr_code_failed))
            }
            showLoading.postValue(false)
        }
    }

    companion object {
        const val APP_NAME = "goodcam"

        /** Validity of the three QR code choices: ten minutes, one hour, one day. */
        val EXPIRED_SECONDS = longArrayOf(10 * 60, 60 * 60, 24 * 60 * 60)
    }
}
