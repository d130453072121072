package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel

// Lamp, icut and white light commands: each finds the device by id and forwards the call to it or to the cache.
class DeviceRepository(
    private val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {
    suspend fun openLamp(did: String): Result<BaseReplyHeader> {
        // A missing device throws DeviceException -503 instead of returning a failed Result, so
        // callers must catch it as well as check the Result.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.openLamp()
    }

    suspend fun closeLamp(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.closeLamp()
    }

    /**
     * 先读缓存再读设备
     * @return 成功协议 失败错误信息
     */
    suspend fun getIcut(did: String): Result<ReplyGetParamsModel> {
        // The device lookup runs before the cache read, so an unknown id throws even when its
        // params are cached.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cache = deviceCache.getParams(did)
        if (cache != null) {
            return Result.success(cache)
        }
        return device.getIcut()
    }

    suspend fun closeIcut(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // The cached icut changes only after the device accepts the value; a failed call leaves
        // the cache as it was.
        return device.setIcut(0).onSuccess {
            deviceCache.updateParams(did) {
                it.icut = 0
            }
        }
    }

    suspend fun openIcut(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setIcut(1).onSuccess {
            deviceCache.updateParams(did) {
                it.icut = 1
            }
        }
    }

    suspend fun autoIcut(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // Auto sends 2, while closeIcut sends 0 and openIcut sends 1.
        return device.setIcut(2).onSuccess {
            deviceCache.updateParams(did) {
                it.icut = 2
            }
        }
    }

    /**
     * 先读缓存再读设备
     * @return 成功协议 失败错误信息
     */
    suspend fun getWhiteLight(did: String): Result<ReplyGetWhiteLightModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val cache = deviceCache.getWhiteLight(did)
        if (cache != null) {
            return Result.success(cache)
        }
        // Storing the reply lets later calls return from the cache without asking the device.
        return device.getWhiteLight().onSuccess {
            deviceCache.putWhiteLight(did, it)
        }
    }

    companion object
}
