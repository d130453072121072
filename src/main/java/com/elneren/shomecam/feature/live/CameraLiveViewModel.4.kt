package com.elneren.shomecam.feature.live

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import com.zw.cloudstorage.http.CloudInfoResponseModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraLiveViewModel : BaseViewModel() {

    val deviceRepository: DeviceRepository = DeviceRepository()
    val logManager: LogManager = LogManager()
    val cloudRepository: CloudRepository = CloudRepository()
    var did: String = ""
        private set
    private val showMiddleControls = ObservableField<Boolean>(false)
    private val cameraLens = ObservableField(0)
    private val showAllView = ObservableField(false)
    val cloudPackageMap: HashMap<String, CheckDeviceOrderModel> = hashMapOf()
    val cloudInfoMap: HashMap<String, CloudInfoResponseModel> = hashMapOf()
    var autoHideJob: Job? = null

    // Returns the cached package for the device, or queries and caches it; null on failure.
    suspend fun checkDeviceOrder(did: String) = try {
        // getOrElse does not store the result, so the value is written back here; a failed query
        // throws into the catch and is never cached, so the next call retries.
        cloudPackageMap.getOrElse(did) { cloudRepository.queryCurrentCloudPackage(did).getOrThrow() }.also {
            cloudPackageMap[did] = it
        }
    } catch (t: Exception) {
        logManager.logE(t.message ?: "Unknown error")
        null
    }

    fun getCloudStorageInfo(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading.postValue(true)
                val cloudInfoModel = cloudInfoMap.getOrElse(did) {
                    cloudRepository.getCloudStorageInfo(
                        did,
                        "YOUR_CLOUD_APP_ID",
                        "",
                        Locale.getDefault().country
                    )
                }.also {
                    // Only successful lookups reach this line, so a failed fetch is retried on the
                    // next call.
                    cloudInfoMap[did] = it
                }
                cloudRepository.initDeviceCloudStorageConfig(
                    did,
                    cloudInfoModel.encryptedData,
                    DesUtils.md5Encode(cloudInfoModel.keySeed)
                )
                // The device id travels with the result so observers can tell which device it is
                // for.
                initCloudStorageResult.postValue(Event(Pair(did, true)))
                showLoading.postValue(false)
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
                initCloudStorageResult.postValue(Event(Pair(did, false)))
                showLoading.postValue(false)
            }
        }
    }

    fun initVideoResource() {
        cameraLens.set(deviceRepository.getDeviceCameraCount(did))
        // The combined view is shown only when the device reports exactly two cameras.
        showAllView.set(deviceRepository.getDeviceCameraCount(did) == 2)
        logManager.logD("run openPrimaryStream")
        openPrimaryStream()
    }

    fun clickShowControls() {
        // A null value counts as hidden, so the first tap shows the controls.
        showMiddleControls.set(showMiddleControls.get() != true)
    }

    // Shows the middle controls, then hides them again after two seconds.
    fun showAndAutoHideMiddleControllers() {
        // Cancelling the previous job restarts the two-second window on each call, so an older job
        // cannot hide the controls early.
        autoHideJob?.cancel()
        autoHideJob = viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { showMiddleControls.set(true) }
            delay(2000L)
            withContext(Dispatchers.Main) { showMiddleControls.set(false) }
        }
    }

    fun checkDeviceIsOnline(): Boolean {
        logManager.logD("isOnline: ${deviceRepository.isOnline(did)}")
        return deviceRepository.isOnline(did)
    }

    fun switchNightView() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                kotlin.runCatching {
                    if (openNightView.get() == true) {
                        deviceRepository.closeIcut(did)
                    } else {
                        deviceRepository.openIcut(did)
                    }
                    // The state is read back from the device instead of assumed from the toggle,
                    // so the switch only reflects what getIcut reports; icut 1 means on.
                    val targetState = deviceRepository.getIcut(did).getOrThrow()
                    withContext(Dispatchers.Main) { openNightView.set(targetState.icut == 1) }
                }.onFailure { logManager.logE(it.message ?: "Switch night view failed") }
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
