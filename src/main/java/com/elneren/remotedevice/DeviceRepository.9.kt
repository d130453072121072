package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import com.elneren.shomecam.core.utils.log.LogManager

/**
 * Forwards device control, SD card, and recording parameter requests to the matching device,
 * with cache reads and writes around them.
 */
class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {
    private val logManager: LogManager

    // 缓存管理
    private val deviceCache: DeviceCache

    companion object

    // 设备控制操作
    suspend fun controlReboot(did: String): Result<BaseReplyHeader> {
        // A missing device throws DeviceException(-503) rather than returning a failed Result.
        return getDeviceByDid(did)?.controlReboot() ?: throw DeviceException(-503, "当前设备不存在")
    }

    suspend fun controlReset(did: String): Result<BaseReplyHeader> {
        return getDeviceByDid(did)?.controlReset() ?: throw DeviceException(-503, "当前设备不存在")
    }

    // SD卡操作（带缓存优化）
    suspend fun getSd(did: String): Result<ReplyGetSdModel> {
        // The lookup runs before the cache read, so an unknown did throws even while an entry is
        // cached.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getSd(did)?.let {
            return Result.success(it)
        }

        // Only a successful reply is cached; a failure is logged and returned.
        return device.getSd().onSuccess { data ->
            deviceCache.putSd(did, data)
        }.onFailure {
            logManager.logE("failed to getSd, error message: ${it.message}")
        }
    }

    // 录像参数操作
    suspend fun getRecordParam(did: String): Result<ReplyGetRecordParamModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        deviceCache.getRecordParam(did)?.let {
            return Result.success(it)
        }

        return device.getRecordParam().onSuccess { data ->
            deviceCache.putRecordParam(did, data)
        }
    }

    suspend fun setRecordParam(
        did: String,
        recordcov: Int? = null,
        record_time: Int? = null,
        videoRecord: Int? = null,
        recordAudio: Int? = null,
        bitStream: Int? = null
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 使用缓存或传入值确定最终参数
        val existing = deviceCache.getRecordParam(did)
        // Each value takes the argument first, then the cached model, then a fixed default. With
        // no cache entry and only record_time = 60, the device receives 0, 60, 0, 0, 2.
        val finalCov = recordcov ?: existing?.recordcov ?: 0
        val finalTime = record_time ?: existing?.record_time ?: 180
        val finalVideo = videoRecord ?: existing?.videoRecord ?: 0
        val finalAudio = recordAudio ?: existing?.recordAudio ?: 0
        val finalBit = bitStream ?: existing?.bitStream ?: 2

        return device.setRecordParam(finalCov, finalTime, finalVideo, finalAudio, finalBit).onSuccess {
            // The cache changes only after the device accepts the write, so a failed set leaves
            // cached values untouched.
            deviceCache.updateRecordParam(did) { model ->
                model.recordcov = finalCov
                model.record_time = finalTime
                model.videoRecord = finalVideo
                model.recordAudio = finalAudio
                model.bitStream = finalBit
            }
        }
    }

    suspend fun formatSd(did: String): Result<BaseReplyHeader> {
        return getDeviceByDid(did)?.formatSd() ?: throw DeviceException(-503, "当前设备不存在")
    }

}
