/*
 * Checks the new password on the phone, then sends it with updateDevicePwd for the camera in did.
 * An empty password or a mismatch stops with a toast before any call. On success a toast and a
 * true editResult event follow; on failure the message is logged and a failure toast is shown.
 */
package com.elneren.shomecam.feature.setting.share.editowner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Changes the owner's password on the camera; the app then logs in with the new one. */
class EditOwnerViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    private val logManager: LogManager
) : BaseViewModel() {

    /**
     * Set by the activity before any save; it is sent as the camera id.
     */
    var did = ""

    val editResult = MutableLiveData<Event<Boolean>>()

    fun editPassword(pwd: String, confirmPwd: String) {
        // Only emptiness is checked here, so a password of spaces passes on to the camera.
        if (pwd.isEmpty()) {
            // value rather than postValue, since this runs on the main thread before any coroutine
            // starts.
            showToast.value = Event(R.string.edit_device_pwd_empty_remind)
            return
        }
        if (pwd != confirmPwd) {
            showToast.value = Event(R.string.tips_new_passwords_do_not_match)
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            runCatching {
                // getOrThrow sends a failed result to onFailure; the returned value itself is not
                // used.
                deviceRepository.updateDevicePwd(did, pwd).getOrThrow()
            }.onSuccess {
                showToast.postValue(Event(R.string.edit_device_succeed))
                editResult.postValue(Event(true))
            }.onFailure {
                logManager.logE(it.message ?: "updateDevicePwd")
                showToast.postValue(Event(R.string.edit_device_pwd_failed))
            }
            showLoading.postValue(false)
        }
    }
}
