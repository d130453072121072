package com.elneren.shomecam.feature.live

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.cloudstorage.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.math.abs

class CameraLiveViewModel(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager,
    val cloudRepository: CloudRepository
) : BaseViewModel() {

    var did: String = ""
    private val features = mutableListOf<ItemFeatureViewModel>()
    val resSize = ObservableField(0)
    val titleText = ObservableField<String>()
    val canUsePtz = ObservableField(false)
    val isAPMode = ObservableField(false)
    val showLightControl = ObservableField(false)
    val showSpeak = ObservableField(false)
    private val _featuresLD = MutableLiveData<Event<List<ItemFeatureViewModel>>>()
    val showFeed = ObservableField(false)
    val openHumTrack = ObservableField(false)
    val openHumFrame = ObservableField(false)
    val openNightView = ObservableField(false)

    // Reloads the device title, feature list and capability flags from the repositories.
    fun refreshDeviceModels() {
        titleText.set(deviceRepository.getDeviceName(did))
        // Cleared before the loads start so a feature list from an earlier refresh is not carried
        // over into this one.
        features.clear()
        resSize.set(0)
        
        // These jobs run concurrently and are never awaited, so each flag is updated whenever its
        // own request finishes, in no fixed order.
        viewModelScope.async {
            isAPMode.set(deviceRepository.isAPMode(did))
        }
        viewModelScope.async {
            deviceRepository.getAllParams(did).onSuccess {
                rotMir.set(it.rotmir)
                openNightView.set(it.icut == 1)
                showFakeTf = it.fakeTf == 1
                // The cloud-package job checks showFakeTf again, because either job may finish
                // last; between them the cloud entry ends up hidden.
                if (showFakeTf) {
                    // 隐藏云录制功能
                    features.firstOrNull {
                        it.type == FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK
                    }?.apply {
                        content.set("")
                        badgeContent.set("")
                        showBadge.set(false)
                    }
                }
            }.onFailure {
                rotMir.set(0)
            }
        }
        viewModelScope.async {
            deviceRepository.getAttribute(did).onSuccess {
                showSpeak.set(it.speak == 1)
                showLightControl.set(it.supWL==1)
                canUsePtz.set(it.supPTZ==1)
                showFeed.set(it.supFeed == 1)
                if (it.supFeed == 1) {
                    // Feed support is loaded on the IO dispatcher, apart from this job.
                    viewModelScope.launch(Dispatchers.IO) {
                        loadFeedSupport()
                    }
                }
                if (it.supWL != 1) {
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_WHITE_LIGHT
                    }
                } else {
                    viewModelScope.async { loadWhiteLight() }
                }
                if (it.hta != 1) {
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_HUM_TRACK
                    }
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_HUM_FRAME
                    }
                } else {
                    // A failed track request is only logged, so the attribute flags already set
                    // are kept.
                    try {
                        val track = deviceRepository.getTrack(did).getOrThrow()
                        openHumTrack.set(track.humTrack == 1)
                        openHumFrame.set(track.humFrame == 1)
                    } catch (e: Throwable) {
                        logManager.logE("Load track failed: ${e.message}")
                    }
                }
                if (it.sensor == "gc02m1") {
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_NIGHT_VIEW
                    }
                }
            }.onFailure {
                // When attributes cannot be read, speak, light, PTZ and feed controls all stay
                // hidden.
                showSpeak.set(false)
                showLightControl.set(false)
                canUsePtz.set(false)
                showFeed.set(false)
            }
        }
        viewModelScope.async {
            try {
                val alarm = deviceRepository.getAlarm(did).getOrThrow()
                openMoveDetect.set(alarm.pirenable == 1)
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Load alarm failed")
            }
        }

        if (deviceRepository.canViewCloudPlayback(did)) {
            // Added before the query starts, so the lookup inside the query callback finds this
            // entry.
            val cloudFeature = ItemFeatureViewModel(FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK)
            features.add(cloudFeature)

            viewModelScope.async {
                cloudRepository.queryCurrentCloudPackage(did).onSuccess { deviceOrder ->
                    cloudPackageMap[did] = deviceOrder
                    features.firstOrNull {
                        it.type == FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK
                    }?.apply {
                        this.title.set(appContext.getString(R.string.playback))
                        this.titleColorRes.set(R.color.color_main)
                        // Integer division: any hours from 24000 to 24023 count as 1000 days and
                        // show the never-expiring text.
                        if (deviceOrder.hours / 24 == 1000) {
                            this.content.set(appContext.getString(R.string.cloud_vvip_never))
                        } else if (deviceOrder.hours == 0) {
                            this.showBadge.set(true)
                            this.badgeBgRes.set(R.drawable.bg_red_r9)
                            this.badgeContent.set(appContext.getString(R.string.has_been_expired))
                            this.content.set(appContext.getString(R.string.has_been_expired))
                            this.badgeTextColorRes.set(R.color.color_white)
                        } else if (deviceOrder.hours < 0) {
                            this.content.set("")
                            this.showBadge.set(true)
                            this.badgeBgRes.set(R.drawable.bg_red_r9)
                            this.badgeContent.set(appContext.getString(R.string.has_been_expired))
                            this.badgeTextColorRes.set(R.color.color_white)
                        }
                        else {
                            // For example, 50 hours shows 2 days, because 50 / 24 truncates to 2.
                            this.content.set(appContext.getString(R.string.expired_by_some_days,
                                abs(deviceOrder.hours / 24)))
                        }
                        if (showFakeTf) {
                            this.content.set("")
                            this.badgeContent.set("")
                            this.showBadge.set(false)
                        }
                        // The feature list is posted only from this cloud query, so it is never
                        // posted when cloud playback cannot be viewed.
                        _featuresLD.value = Event(features)
                    }
                }.onFailure {
                    // Still posted on failure, so the cloud entry appears without package details.
                    _featuresLD.value = Event(features)
                    logManager.logE(it.message ?: "Unknown error")
                }
            }
        }
    }

}
