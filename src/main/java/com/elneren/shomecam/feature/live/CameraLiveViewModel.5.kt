package com.elneren.shomecam.feature.live

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraLiveViewModel(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager
) : BaseViewModel() {

    lateinit var did: String

    /**
     * -1 stands until the first device read.
     */
    val rotMir = ObservableField(-1)
    val openHumTrack = ObservableField(false)
    val openHumFrame = ObservableField(false)

    /**
     * 切换白光灯时需要处理的
     */
    fun switchWhiteLight() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // A null flag counts as off, so the first press opens the light.
                if (openWhiteLight.get() == true) {
                    deviceRepository.closeWhiteLight(did)
                } else {
                    deviceRepository.openWhiteLight(did)
                }
                // Read the state back from the device instead of flipping the flag locally, so the
                // switch shows what the light really did. If the read fails, the flag keeps its
                // old value and only the error is logged.
                val reply = deviceRepository.getWhiteLight(did).getOrThrow()
                withContext(Dispatchers.Main) {
                    openWhiteLight.set(reply.whiteLightstatus == 1)
                }
            } catch (throwable: Throwable) {
                logManager.logE(throwable.message ?: "Switch white light failed")
            } finally {
                // The loader is hidden even when the toggle throws.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 开关人体追踪结构
     */
    fun switchHumTrackStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.switchHumTrack(did)
                deviceRepository.getTrack(did).getOrThrow().let {
                    openHumTrack.set(it.humTrack == 1)
                }
            } catch (throwable: Throwable) {
                logManager.logE(throwable.message ?: "Switch human track failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 开关人形框功能
     */
    fun switchHumFrameStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.switchHumFrame(did)
                deviceRepository.getTrack(did).getOrThrow().let {
                    openHumFrame.set(it.humFrame == 1)
                }
            } catch (throwable: Throwable) {
                logManager.logE(throwable.message ?: "Switch human frame failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 重置设备状态，例如镜像状态
     */
    fun resetDeviceStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            rotMir.set(deviceRepository.getRotMir(did))
            (rotMir.get() ?: 0).let { rotMir ->
                horizontalEffect.set(rotMir == 1 || rotMir == 3) //不镜像和上下镜像都不需要开启水平镜像
                verticalEffect.set(rotMir == 2 || rotMir == 3) //不镜像和左右镜像都不需要开启垂直镜像
            }
        }
    }


}
