package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader

// White light and flip commands: each sends a request to the device and,
// on success, updates the cached settings.
class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {
    internal val deviceCache: DeviceCache

    suspend fun openWhiteLight_gIAlu_s(did: String):Result<BaseReplyHeader>{
        // A missing device throws DeviceException(-503) instead of returning a failed Result, so
        // callers must handle both outcomes.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        // The cache is written only when the reply succeeds. A failed Result is returned untouched
        // and leaves the cached status as it was, so the cache never records a mode the device
        // rejected.
        return device.setWhiteLight_gIAlu_s(1).also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateWhiteLight(did) { modelToUpdate ->
                    modelToUpdate.status=1
                }
            }
        }
    }
    suspend fun closeWhiteLight_gIAlu_s(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.setWhiteLight_gIAlu_s(0).also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateWhiteLight(did) { modelToUpdate ->
                    modelToUpdate.status=0
                }
            }
        }

    }
    suspend fun autoWhiteLight_gIAlu_s(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        // The cached status mirrors the value sent: 2 for auto, 1 for open, 0 for close.
        return device.setWhiteLight_gIAlu_s(2).also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateWhiteLight(did) { modelToUpdate ->
                    modelToUpdate.status=2
                }
            }
        }
    }
    suspend fun resetVideoOri_gIAlu_s(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.resetVideoOri_IoAF18A().also {
            it.getOrNull()?.let { _ ->
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=0
                }
            }
        }
    }
    suspend fun horizontalFlip_gIAlu_s(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.horizontalFlip_IoAF18A().also {
            it.getOrNull()?.let {
                // The cached rotmir follows the command sent: 0 for reset, 1 for horizontal, 2 for
                // vertical, 3 for both.
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=1
                }
            }
        }
    }
    suspend fun verticalFlip_gIAlu_s(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.verticalFlip_IoAF18A().also {
            it.getOrNull()?.let {
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=2
                }
            }
        }
    }
    suspend fun horizontalVerticalFlip_gIAlu_s(did: String):Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503,
            "当前设备不存在")
        return device.horizontalVerticalFlip_IoAF18A().also {
            it.getOrNull()?.let {
                deviceCache.updateParams(did) { modelToUpdate ->
                    modelToUpdate.rotmir=3
                }
            }
        }
    }
}
