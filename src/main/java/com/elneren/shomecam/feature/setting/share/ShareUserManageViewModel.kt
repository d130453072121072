/*
 * Holds the camera id and its share users. The list is fetched with getShareUsers and, after a
 * deletion, replaced by the list delShareUsers returns. Both calls run in viewModelScope with the
 * loading flag raised around them. On failure they log the message and post a toast, leaving the
 * list as it was. canChangePwd is read from the repository in initData.
 */
package com.elneren.shomecam.feature.setting.share

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.DeviceUserModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The users a camera is shared with, as the camera lists them, and their removal. */
class ShareUserManageViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    private val logManager: LogManager
) : BaseViewModel() {

    /**
     * Must be set through initData before either call, as both send it to the camera.
     */
    var did = ""

    /**
     * Null until the first successful load; the activity treats that as an empty list.
     */
    val shareUsers = MutableLiveData<List<DeviceUserModel>>()

    /** Only the owner may change the camera's password. */
    val canChangePwd = ObservableField(false)

    fun initData(did: String) {
        this.did = did
        // Read only here, so it holds the value from when the page was created.
        canChangePwd.set(deviceRepository.canChangePwd(did))
    }

    fun loadShareUsers() {
        viewModelScope.launch {
            showLoading.postValue(true)
            // getOrThrow turns a failed result into an exception, so runCatching sends it to
            // onFailure together with any error the call throws.
            runCatching {
                deviceRepository.getShareUsers(did).getOrThrow().data
            }.onSuccess {
                // postValue because the update may come from off the main thread; observers see
                // the new list on it.
                shareUsers.postValue(it)
            }.onFailure {
                // Falls back to the call's name when the error has no message.
                logManager.logE(it.message ?: "getShareUsers")
                showToast.postValue(Event(R.string.cannot_get_share_users_remind))
            }
            // Runs after either branch, so loading ends on success and failure alike.
            showLoading.postValue(false)
        }
    }

    fun deleteShareUser(user: DeviceUserModel) {
        viewModelScope.launch {
            showLoading.postValue(true)
            runCatching {
                // The camera answers with the users left.
                deviceRepository.delShareUsers(did, user.shareUser).getOrThrow().data
            }.onSuccess {
                // The returned list replaces the old one directly, without a second getShareUsers
                // call.
                shareUsers.postValue(it)
                showToast.postValue(Event(R.string.delete_share_user_succeed))
            }.onFailure {
                logManager.logE(it.message ?: "delShareUsers")
                showToast.postValue(Event(R.string.delete_share_user_failed))
            }
            showLoading.postValue(false)
        }
    }
}
