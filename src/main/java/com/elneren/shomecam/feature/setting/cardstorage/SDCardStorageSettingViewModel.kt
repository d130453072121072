/*
 * Loads and saves the recording settings of one device through DeviceRepository, driving the
 * showLoading and showToast streams inherited from BaseViewModel. initData must run first, because
 * it stores the device id that setDeviceRecordParams later sends. Each result goes out as LiveData
 * for the screen to observe: a flag plus model for the read, and a plain boolean for the write.
 */
package com.elneren.shomecam.feature.setting.cardstorage

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class SDCardStorageSettingViewModel @Inject constructor(
    val logManager: LogManager,
    val deviceRepository: DeviceRepository,
) : BaseViewModel() {

    val resOb = ObservableField<String>()

    /**
     * Empty until initData runs, so a save before then sends an empty id to the repository.
     */
    var did: String = ""

    /**
     * Only ever posted with true; a failed read posts nothing here and shows a toast instead.
     */
    val getRecordParamResult = MutableLiveData<Pair<Boolean, ReplyGetRecordParamModel>>()
    val setRecordParamResult = MutableLiveData<Boolean>()

    val recordMode = ObservableField<Int>()

    fun initData(did: String) {
        this.did = did

        showLoading.postValue(true)
        viewModelScope.launch {
            kotlin.runCatching {
                showLoading.postValue(true)
                // getOrThrow turns a failed Result into an exception, so repository failures and
                // thrown errors both land in onFailure.
                val model = deviceRepository.getRecordParam(did).getOrThrow()
                getRecordParamResult.postValue(Pair(true, model))
                showLoading.postValue(false)
            }.onFailure {
                logManager.logD(it.message ?: "getRecordParam UNKNOW ERR")
                showToast.postValue(Event(R.string.get_record_param_failed))
                showLoading.postValue(false)
            }
        }
    }

    /**
     * bitStream 1 maps to size_chao_qing; every other value, including 0 or a negative, falls to
     * size_gao_qing.
     */
    fun getResolutionText(bitStream: Int): String {
        return if (bitStream == 1) {
            appContext.getString(R.string.size_chao_qing)
        } else {
            appContext.getString(R.string.size_gao_qing)
        }
    }

    /**
     * A null bitStream is passed to setRecordParam unchanged.
     */
    fun setDeviceRecordParams(
        recordcov: Int,
        record_time: Int,
        videoRecord: Int,
        recordAudio: Int,
        bitStream: Int? = null,
    ) {
        viewModelScope.launch {
            showLoading.postValue(true)
            kotlin.runCatching {
                deviceRepository.setRecordParam(
                    did,
                    recordcov,
                    record_time,
                    videoRecord,
                    recordAudio,
                    bitStream
                ).getOrThrow()
                // Any recording mode other than 0 also needs the alarm switched on
                if (videoRecord != 0) {
                    // Runs only after setRecordParam succeeded, so if this call fails the save
                    // reports false even though the record parameters were already written.
                    deviceRepository.openAlarm(did).getOrThrow()
                }
            }
                .onSuccess {
                    setRecordParamResult.postValue(true)
                }.onFailure {
                    setRecordParamResult.postValue(false)
                }
            // Sits outside runCatching, so the loading state clears after either outcome.
            showLoading.postValue(false)
        }
    }
}
