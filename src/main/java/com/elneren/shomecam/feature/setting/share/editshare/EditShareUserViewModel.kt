/*
 * Holds the camera id, share user and permission level for the edit screen, and sends the new name
 * and level through DeviceRepository. save() checks the name, then runs the request in
 * viewModelScope. It shows loading around the request and reports the outcome by toast and
 * editResult.
 */
package com.elneren.shomecam.feature.setting.share.editshare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Renames a share user on the camera and changes its rights. */
class EditShareUserViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    private val logManager: LogManager
) : BaseViewModel() {

    /**
     * Empty until initData runs; the activity treats empty as not yet initialised.
     */
    var did = ""
    var shareUser = ""

    /** The DevicePermissionGroup code the user has. */
    val shareAuth = MutableLiveData(1)

    val editResult = MutableLiveData<Event<Boolean>>()

    fun initData(did: String, shareUser: String, shareAuth: Int) {
        this.did = did
        this.shareUser = shareUser
        this.shareAuth.value = shareAuth
    }

    fun selectPermission(auth: Int) {
        shareAuth.value = auth
    }

    fun save(shareName: String) {
        // A blank name, such as three spaces, shows a reminder and sends nothing.
        if (shareName.isBlank()) {
            showToast.value = Event(R.string.share_device_user_name_remind)
            return
        }
        // Read before launching, so the request uses the level chosen at the moment of the tap;
        // null falls back to 1.
        val auth = shareAuth.value ?: 1
        viewModelScope.launch {
            showLoading.postValue(true)
            runCatching {
                // getOrThrow turns a failed result into an exception, so it reaches onFailure.
                deviceRepository.editShareUsers(did, shareUser, shareName, auth).getOrThrow()
            }.onSuccess {
                showToast.postValue(Event(R.string.edit_share_user_succeed))
                editResult.postValue(Event(true))
            }.onFailure {
                // Logs the exception message, or the call name when the message is null.
                logManager.logE(it.message ?: "editShareUsers")
                showToast.postValue(Event(R.string.edit_share_user_failed))
            }
            // Runs after either outcome, so the loading state always ends.
            showLoading.postValue(false)
        }
    }
}
