/*
 * Loads and edits the cloud-storage settings of one device for a settings screen and turns its
 * numeric codes into localized labels for bound fields. initData stores the device id, which every
 * later call uses, and then starts two independent coroutines: one reads the cloud type and the
 * device's cloud parameters, the other queries the bought package. Each setter sends one changed
 * field to the device and refreshes only the matching field from the device's reply. Every
 * coroutine shows the shared loading flag while it runs and logs failures instead of throwing
 * them.
 */
package com.elneren.shomecam.feature.setting.cloudstorage

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetCloudParmsModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.HttpRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CloudStorageSettingViewModel @Inject constructor(
    val deviceRepository: DeviceRepository, private val cloudRepository: CloudRepository,
    private val logManager: LogManager,
    private val httpRepository: HttpRepository
) :
    BaseViewModel() {

    /**
     * Empty until initData runs; every repository call below passes it, so initData must be called
     * before any getter or setter.
     */
    var did: String = ""

    val uploadVideoLD = MutableLiveData<Event<Boolean>>()

    val recordAudioLD = MutableLiveData<Event<Boolean>>()

    /**
     * Holds the package's buyType, or 1 when the package query fails or throws.
     */
    val maxUploadType = MutableLiveData<Event<Int>>()

    // 清晰度ob
    val resOb = ObservableField<String>("")

    // 上传模式ob
    val uploadModelOb = ObservableField<String>("")

    // aov频率ob
    val aovSpaceOb = ObservableField<String>("")

    // 事件上传时长ob
    val alarmRecTimeOb = ObservableField<String>("")

    // 全天录制时长ob
    val allRecTimeOb = ObservableField<String>("")

    // 是否显示aov频率
    val showAov = ObservableField<Boolean>(false)

    // 是否显示全天录制时长
    val showAllRecDurationOb = ObservableField<Boolean>(false)

    /**
     * Set in initData to true only when the cloud type is 0.
     */
    val bothModeCanClick = ObservableField<Boolean>(false)

    /**
     * Set in initData to true when the cloud type is below 2; e.g. type 1 gives this true and
     * bothModeCanClick false, and type 2 gives both false.
     */
    val aovModeCanClick = ObservableField<Boolean>(false)

    // 是否显示清理按钮
    val showClearBtnOb = ObservableField<Boolean>(false)

    /**
     * The two launches run concurrently, so the fields they fill may update in either order.
     */
    fun initData(did: String) {
        this.did = did
        // Set synchronously, so it is ready before either coroutine finishes.
        showClearBtnOb.set(deviceRepository.canClearCloudStorage(did))
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                // The cloud type is read first; if it throws, the device parameters are not
                // fetched and no field below is touched.
                val cloudType = cloudRepository.getCloudType()
                bothModeCanClick.set(cloudType == 0)
                aovModeCanClick.set(cloudType < 2)
                // getOrThrow turns a failed result into an exception, which the catch logs; the
                // fields keep their old values and finally still hides the loading indicator.
                val model = deviceRepository.getCloudParms(did).getOrThrow()
                uploadVideoLD.postValue(Event(model.cloudSwitch == 1))
                recordAudioLD.postValue(Event(model.audioRecord == 1))
                // A null field in the reply skips its update and leaves the previous text.
                model.bitStream?.let { resOb.set(getResolutionText(it)) }
                // These two flags exclude each other: upload type 2 shows the AOV row, 1 shows the
                // all-day duration row, and 3 or null shows neither.
                showAov.set(model.cloudUploadType == 2)
                showAllRecDurationOb.set(model.cloudUploadType == 1)
                model.cloudUploadType?.let { uploadModelOb.set(getUploadTypeText(it)) }
                // A missing aovSpace counts as 5, which maps to the middle frequency label.
                aovSpaceOb.set(getAovSpaceText(model.aovSpace ?: 5))
                model.alarmRecTime?.let { alarmRecTimeOb.set(getAlarmRecTimeText(it)) }
                model.allRecTime?.let { allRecTimeOb.set(getAllRecTimeText(it)) }
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
        viewModelScope.launch {
            try {
                // A failed result and a thrown exception both fall back to 1.
                httpRepository.queryCloudPackage(did)
                    .onSuccess { maxUploadType.setValue(Event(it.buyType)) }
                    .onFailure { maxUploadType.setValue(Event(1)) }
            } catch (e: Exception) {
                maxUploadType.setValue(Event(1))
            }
        }

    }

    // 高清，超清
    private fun getResolutionText(bitStream: Int): String {
        // Only 1 gives the chao qing text; any other value, 0 included, gives gao qing.
        return if (bitStream == 1) {
            getAppContext().getString(R.string.size_chao_qing)
        } else {
            getAppContext().getString(R.string.size_gao_qing)
        }
    }

    // 全天，智能，事件
    private fun getUploadTypeText(cloudUploadType: Int): String {
        // Codes other than 1, 2 and 3 give an empty label.
        return if (cloudUploadType == 1)
            getAppContext().getString(R.string.cloud_storage_all_day)
        else if (cloudUploadType == 2) {
            getAppContext().getString(R.string.cloud_storage_smart)
        } else if (cloudUploadType == 3) {
            getAppContext().getString(R.string.cloud_storage_alarm)
        } else ""
    }

    // aov频率
    private fun getAovSpaceText(aovSpace: Int): String {
        // 8 or more gives low, 5 to 7 gives middle, and 4 or less gives high; e.g. 8 → low, 5 →
        // middle, 4 → high.
        return if (aovSpace > 7) {
            getAppContext().getString(R.string.aov_frequency_low)
        } else if (aovSpace > 4) {
            getAppContext().getString(R.string.aov_frequency_middle)
        } else {
            getAppContext().getString(R.string.aov_frequency_high)
        }
    }

    //事件上传时长
    private fun getAlarmRecTimeText(alarmRecTime: Int): String {
        // Only the exact values 10, 30, 60 and 180 have labels; e.g. 20 gives an empty string.
        return if (alarmRecTime == 10) {
            getAppContext().getString(R.string.ten_seconds)
        } else if (alarmRecTime == 30) {
            getAppContext().getString(R.string.tirty_seconds)
        } else if (alarmRecTime == 60) {
            getAppContext().getString(R.string.one_minutes)
        } else if (alarmRecTime == 180) {
            getAppContext().getString(R.string.three_minutes)
        } else ""
    }

    // 全天录制时长
    private fun getAllRecTimeText(allRecTime: Int): String {
        // Only 60, 180, 300 and 600 have labels; any other value gives an empty string.
        return if (allRecTime == 60) {
            getAppContext().getString(R.string.one_minutes)
        } else if (allRecTime == 180) {
            getAppContext().getString(R.string.three_minutes)
        } else if (allRecTime == 300) {
            getAppContext().getString(R.string.five_minutes)
        } else if (allRecTime == 600) {
            getAppContext().getString(R.string.ten_minutes)
        } else ""
    }

    /**
     * Fetches from the device each time, without the cached fields, and returns null on failure
     * instead of throwing.
     */
    suspend fun getCloudParams(): ReplyGetCloudParmsModel? {
        return deviceRepository.getCloudParms(did).getOrNull()
    }

    /**
     * Like the setters below, it sends only this field and updates the UI from the reply's value,
     * not the requested one, so the screen shows what the device reports.
     */
    fun setUploadVideo(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val model =
                    deviceRepository.setCloudParms(did = did, cloudSwitch = value).getOrThrow()
                uploadVideoLD.postValue(Event(model.cloudSwitch == 1))
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun setRecordAudio(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val model =
                    deviceRepository.setCloudParms(did = did, audioRecord = value).getOrThrow()
                recordAudioLD.postValue(Event(model.audioRecord == 1))
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置清晰度
    fun setResolution(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                // A null bitStream in the reply leaves the resolution text unchanged.
                val model = deviceRepository.setCloudParms(did = did, bitStream = value).getOrThrow()
                model.bitStream?.let { resOb.set(getResolutionText(it)) }
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置上传模式
    fun setCloudUploadType(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val model =
                    deviceRepository.setCloudParms(did = did, cloudUploadType = value).getOrThrow()
                // Re-derives both row flags and the label from the reply, keeping them in step the
                // same way initData does.
                showAov.set(model.cloudUploadType == 2)
                showAllRecDurationOb.set(model.cloudUploadType == 1)
                model.cloudUploadType?.let { uploadModelOb.set(getUploadTypeText(it)) }
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置aov频率
    fun setAovSpace(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val model = deviceRepository.setCloudParms(did = did, aovSpace = value).getOrThrow()
                // The reply's aovSpace is replaced with the requested value, so the label follows
                // what was requested whatever the device returned.
                model.aovSpace = value
                aovSpaceOb.set(getAovSpaceText(model.aovSpace ?: 5))
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置事件上传时长
    fun setAlarmRecDuration(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val model =
                    deviceRepository.setCloudParms(did = did, alarmRecTime = value).getOrThrow()
                // Only a non-null reply value updates the label; an unlisted value gives an empty
                // label.
                model.alarmRecTime?.let { alarmRecTimeOb.set(getAlarmRecTimeText(it)) }
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    // 设置全天录制时长
    fun setAllRecDuration(value: Int) {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                val model =
                    deviceRepository.setCloudParms(did = did, allRecTime = value).getOrThrow()
                model.allRecTime?.let { allRecTimeOb.set(getAllRecTimeText(it)) }
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Reads the current upload type fresh from the device; if that read fails, 0 is passed as the
     * type.
     */
    fun testCloudUpload() {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                deviceRepository.testCloudUpload(
                    did,
                    deviceRepository.getCloudParms(did).getOrNull()?.cloudUploadType ?: 0
                )
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Asks the device for its cloud parent path, then has the cloud repository clear storage under
     * it; both success and failure show a toast.
     */
    fun clearCloudStorage() {
        viewModelScope.launch {
            try {
                showLoading.postValue(true)
                // If this throws, the clear call is skipped and the catch block shows the failure
                // toast.
                val cloudPath = deviceRepository.getCloudParentPath(did)
                logManager.logD("cloud path: ${cloudPath}")
                cloudRepository.clearCloudStorage(
                    did,
                    cloudPath
                )
                    .onSuccess {
                        // The loading flag is cleared inside each branch and in the catch instead
                        // of in a finally, so every path that adds a branch must clear it too.
                        showLoading.postValue(false)
                        showToast.postValue(Event(R.string.succeed_clear_all_cloud_video))
                        // The success value is logged as the number of deleted files.
                        logManager.logD("成功删除 $it 个文件")
                    }.onFailure {
                        showLoading.postValue(false)
                        logManager.logE(it.message ?: "Unknown error")
                        showToast.postValue(Event(R.string.failed_to_clear_all_cloud_video))
                    }
            } catch (e: Throwable) {
                // Exceptions thrown outside the Result, such as from getCloudParentPath, end here
                // and show the same failure toast as a failed result.
                logManager.logE(e.message ?: "Unknown error")
                showToast.postValue(Event(R.string.failed_to_clear_all_cloud_video))
                showLoading.postValue(false)
            }
        }

    }
}
