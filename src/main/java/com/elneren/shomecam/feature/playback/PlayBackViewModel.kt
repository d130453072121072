/*
 * Loads one camera's playback capabilities for the playback screen. initData starts two IO
 * coroutines that post one-shot Events for the activity to observe. canStepCloudPlayback is set
 * synchronously, so the activity can read it right after initData returns.
 */
package com.elneren.shomecam.feature.playback

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayBackViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager
) : BaseViewModel() {
    val selectedIndexOb = ObservableField<Int>(0)
    val canStepSdPlayback = MutableLiveData<Event<Boolean>>()
    val fakeTf = MutableLiveData<Event<Boolean>>()
    val titleOb = ObservableField<String>()
    val useFakeTf = ObservableField<Boolean>()
    val canStepCloudPlayback = ObservableField<Boolean>(false)
    val fullScreen = ObservableField<Boolean>(false)
    fun initData(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // SD playback is offered only if viewing is allowed and the card is not unplugged.
            canStepSdPlayback.postValue(Event(deviceRepository.canViewSdPlayback(did) && !deviceRepository.unPluginSd(did)))
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failure is only logged, so fakeTf never gets a value and the title stays unset.
            try {
                val support = deviceRepository.supportFakeTf(did)
                fakeTf.postValue(Event(support))
            } catch (e: Exception) {
                logManager.logE("supportFakeTf error: ${e.message}")
            }
        }
        canStepCloudPlayback.set(deviceRepository.canViewCloudPlayback(did))
    }
}
