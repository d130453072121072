/*
 * Backs the settings screen of one camera, identified by did, over DeviceRepository,
 * CloudRepository and HttpRepository. initViewModel must run first: it stores did, which every
 * later action except removeDevice reads, and fills the bound fields from capability checks. Each
 * action runs on Dispatchers.IO with showLoading set around it, and reports through an Event
 * LiveData or a toast. An OTA upgrade takes two calls: getOtaInfo posts the model to otaInfoLD,
 * and checkOta starts the upgrade with that model.
 */
package com.elneren.shomecam.feature.setting

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.NetworkGetOtaInfoModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val cloudRepository: CloudRepository,
    val logManager: LogManager,
    val preferencesUtils: PreferencesUtils,
    val httpRepository: HttpRepository
) : BaseViewModel() {

    val resetResult = MutableLiveData<Event<Boolean>>()

    val rebootResult = MutableLiveData<Event<Boolean>>()

    val removeResult = MutableLiveData<Event<Boolean>>()

    /**
     * Set by initViewModel, so calls that rely on it must come after that.
     */
    var did: String = ""

    val deviceName = ObservableField<String>("")

    val currentVersionOb = ObservableField<String>("")

    val canSetting = ObservableField<Boolean>(false)
    val supSdPBOb = ObservableField<Boolean>(true)
    /**
     * Defaults to true and is overwritten only for an online device, so an offline device keeps
     * true.
     */
    val supCloudPBOb = ObservableField<Boolean>(true)

    val canReset = ObservableField<Boolean>(false)
    val canUpgrade = ObservableField<Boolean>(false)
    val canShare = ObservableField<Boolean>(false)

    val onLine = ObservableField<Boolean>()

    val unplugSdOB = ObservableField<Boolean>()

    val showSdPBOB = ObservableField<Boolean>()

    val checkCloudLD = MutableLiveData<Event<CheckDeviceOrderModel>>()

    val allowAdd = MutableLiveData<Event<Boolean>>()

    val upgradeResult = MutableLiveData<Event<String>>()
    val otaInfoLD = MutableLiveData<Event<NetworkGetOtaInfoModel>>()

    fun initViewModel(did: String) {
        this.did = did
        // This placeholder label stays when the device is offline. Otherwise the first coroutine
        // replaces it with "productName-fwVer".
        currentVersionOb.set(getAppContext().getString(R.string.firmware_version))
        deviceName.set(deviceRepository.getDeviceName(did))
        canSetting.set(deviceRepository.canSetting(did))
        canReset.set(deviceRepository.canReset(did))
        canUpgrade.set(deviceRepository.canUpgrade(did))
        canShare.set(deviceRepository.canSharing(did))
        onLine.set(deviceRepository.isOnline(did))
        // Both lookups run only for an online device. They run as separate coroutines, so a slow
        // cloud-support query does not hold back the playback flags.
        if (deviceRepository.isOnline(did)) {
            viewModelScope.launch(Dispatchers.IO) {
                val cloudSupportModel = deviceRepository.getCloudSupport(did).getOrNull()
                currentVersionOb.set("${cloudSupportModel?.productName}-${cloudSupportModel?.fwVer}")
            }
            viewModelScope.launch(Dispatchers.IO) {
                // SD playback shows only if settings are allowed, SD playback is supported and the
                // card is not reported unplugged.
                showSdPBOB.set(
                    deviceRepository.canSetting(did) && deviceRepository.supportSDPlayBack(did) && !deviceRepository.unPluginSd(did)
                )
                supCloudPBOb.set(
                    deviceRepository.canSetting(did) && deviceRepository.supportCloudPlayBack(did)
                )
            }

        }
    }

    fun checkCloudGoods() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            runCatching {
                cloudRepository.queryCurrentCloudPackage(did).getOrThrow()
            }.onSuccess {
                checkCloudLD.postValue(Event(it))
            }.onFailure {
                // A failure is only logged and nothing is posted to checkCloudLD, so the observer
                // gets no result for it.
                logManager.logE(it.message ?: "checkCloudGoods err")
            }
            showLoading.postValue(false)
        }
    }

    fun resetDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            runCatching {
                // getOrThrow ends here on a failed reset, so the device is only removed once the
                // reset command went through
                deviceRepository.controlReset(did).getOrThrow()
                deviceRepository.removeDevice(did)
            }.onSuccess {
                resetResult.postValue(Event(true))
            }.onFailure {
                resetResult.postValue(Event(false))
            }

            showLoading.postValue(false)
        }
    }

    fun rebootDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            runCatching {
                // No getOrThrow here, unlike resetDevice. False is posted only if controlReboot
                // throws, and its return value is not checked.
                deviceRepository.controlReboot(did)
            }.onSuccess {
                rebootResult.postValue(Event(true))
            }.onFailure {
                rebootResult.postValue(Event(false))
            }

            showLoading.postValue(false)
        }
    }

    fun removeDevice(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            runCatching {
                deviceRepository.removeDevice(did)
                // This post is inside runCatching, so if removeDevice throws, true is skipped and
                // onFailure logs the error and posts false.
                removeResult.postValue(Event(true))
            }.onFailure {
                logManager.logE(it.message ?: "removeDevice")
                removeResult.postValue(Event(false))
            }
            showLoading.postValue(false)
        }
    }

    fun updateDeviceName(deviceName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.updateDeviceName(did, deviceName)
            // The bound name changes only after the repository call returns, so the screen never
            // shows a name that was not sent.
            this@SettingViewModel.deviceName.set(deviceName)
        }
    }

    fun shareDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            runCatching {
                // The result is the number of users the device is already shared with. A failed
                // query goes to the toast in onFailure.
                deviceRepository.getShareUsers(did).getOrThrow().data.size
            }.onSuccess { count ->
                if (count > 3) {
                    showToast.postValue(Event(R.string.current_device_be_sahred_max))
                }
                allowAdd.postValue(Event(count < 4))
            }.onFailure {
                showToast.postValue(Event(R.string.cannot_get_share_users_remind))
            }

            showLoading.postValue(false)
        }
    }

    fun getOtaInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            runCatching {
                // getOrThrow sends a failed support lookup straight to onFailure. On success, the
                // version label is refreshed before the OTA query.
                val cloudSupportModel = deviceRepository.getCloudSupport(did).getOrThrow()
                currentVersionOb.set("${cloudSupportModel.productName}-${cloudSupportModel.fwVer}")

                // This call's result is the runCatching value, so onSuccess receives the OTA model
                // directly.
                httpRepository.getOtaInfo(
                    did,
                    cloudSupportModel.productName ?: ""
                )
            }.onSuccess {
                otaInfoLD.postValue(Event(it))
            }.onFailure {
                logManager.logE(it.message ?: "getCloudSupport|getOtaInfo")
                // Every failure, whether from the support lookup or the OTA request, shows this
                // same toast.
                showToast.postValue(Event(R.string.current_version_newest))

            }

            showLoading.postValue(false)
        }

    }

    /**
     * Runs on the caller's thread with no coroutine. postValue is used so that calling it from any
     * thread works.
     */
    fun checkOta(otaInfo: NetworkGetOtaInfoModel) {
        deviceRepository.checkOta(did, otaInfo.fileMd5, otaInfo.downloadUrl, 1)
        // The target version is posted as soon as checkOta returns.
        upgradeResult.postValue(Event(otaInfo.version))
    }


}
