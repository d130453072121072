/*
 * Reads the SD card state of one camera and formats its card, publishing results as LiveData for
 * the activity and as observable fields for the layout. initData must run first because it stores
 * the did that formatSd uses. Each call raises showLoading and then lowers it.
 */
package com.elneren.shomecam.feature.setting.general

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingSDCardViewModel @Inject constructor(val deviceRepository: DeviceRepository) : BaseViewModel() {
    val getSd: MutableLiveData<Pair<Boolean, ReplyGetSdModel>> = MutableLiveData()
    val formatSdResult: MutableLiveData<Boolean> = MutableLiveData()
    val recordMode = ObservableField<Int>()
    val canSettingSd = ObservableField(false)
    val sdStatusRemind = ObservableField("")
    val showCapacity = ObservableField(true)
    val capacity = ObservableField<String>()
    var did: String = ""

    fun initData(did: String) {
        this.did = did
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into an exception, which the catch below
                // handles.
                val sdInfo = deviceRepository.getSd(did).getOrThrow()
                showCapacity.set(sdInfo.isShowCapacity == 1)
                // This is the free share of the total as a percentage string; a card of no size
                // (none in the slot) shows 0%.
                capacity.set("${ if (sdInfo.total > 0) sdInfo.free * 100 / sdInfo.total else 0 }" + "%")
                getSd.postValue(Pair(true, sdInfo))
                // Card settings are enabled unless the status is 0, meaning no card.
                canSettingSd.set(sdInfo.sdstatu != 0)
                showLoading.postValue(false)
            } catch (e: Throwable) {
                // On failure getSd is not posted, so the activity keeps whatever text it showed
                // before. Settings are disabled.
                showToast.postValue(Event(R.string.get_sd_failed))
                canSettingSd.set(false)
                showLoading.postValue(false)
            }
        }
    }

    fun formatSd() {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                deviceRepository.formatSd(did)
                // Success is posted only if formatSd returns without throwing.
                formatSdResult.postValue(true)
            } catch (e: Throwable) {
                formatSdResult.postValue(false)
            } finally {
                // The finally block hides the loading indicator on both outcomes.
                showLoading.postValue(false)
            }
        }
    }
}
