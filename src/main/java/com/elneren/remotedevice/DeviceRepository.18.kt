package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetFrameRateMoel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel

class DeviceRepository(
    private val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    companion object


    /**
     * 设置帧率
     */
    suspend fun setFrameRate(did: String, frameRate: Int?, nFrameRate: Int?, rate: Int?) {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val result = device.setFrameRate(frameRate, nFrameRate, rate)
        if (result.isSuccess) {
            // The cache changes only after the device accepts; a null argument leaves that cached
            // field as it was.
            deviceCache.updateFrameRate(did) {
                frameRate?.let { f -> it.frameRate = f }
                nFrameRate?.let { f -> it.nFrameRate = f }
                rate?.let { f -> it.rate = f }
            }
        }
    }

    /**
     * 读取帧率
     */
    suspend fun getFrameRate(did: String): Result<ReplyGetFrameRateMoel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // A cached value skips the device query, but an unknown did still throws first.
        deviceCache.getFrameRate(did)?.let {
            return Result.success(it)
        }
        // Only successful replies are cached, so a failed read is retried next call.
        return device.getFrameRate().onSuccess {
            deviceCache.putFrameRate(did, it)
        }
    }


    /**
     * 读取人形追踪开关
     */
    suspend fun getTrack(did: String): Result<ReplyGetTrackModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getTrack(did)?.let {
            return Result.success(it)
        }
        return device.getTrack().onSuccess {
            deviceCache.putTrack(did, it)
        }
    }

    /**
     * 切换人形追踪开关，切换前先从缓存读取当前状态
     */
    suspend fun switchHumTrack(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val model = deviceCache.getTrack(did)
        // With no cached state, tracking counts as off, so the switch sends 1; any nonzero value
        // becomes 0.
        val newHumTrack = if ((model?.humTrack ?: 0) != 0) 0 else 1
        val newHumFrame = model?.humFrame ?: 0
        // setTrack takes both flags, so the cached humFrame (or 0) is resent to keep it unchanged.
        return device.setTrack(newHumFrame, newHumTrack).onSuccess {
            deviceCache.updateTrack(did) { it.humTrack = newHumTrack }
        }
    }

    /**
     * 切换人形画面追踪开关，切换前先从缓存读取当前状态
     */
    suspend fun switchHumFrame(did: String): Result<BaseReplyHeader> {
        val device =  getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val model = deviceCache.getTrack(did)
        // Mirrors switchHumTrack: a missing cache entry means off, and humTrack is resent as
        // cached.
        val newHumFrame = if ((model?.humFrame ?: 0) != 0) 0 else 1
        val newHumTrack = model?.humTrack ?: 0
        return device.setTrack(newHumFrame, newHumTrack).onSuccess {
            deviceCache.updateTrack(did) { it.humFrame = newHumFrame }
        }
    }
}
