package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetAlarmModel
import com.elneren.shomecam.core.utils.log.LogManager

class DeviceRepository(
    private val logManager: LogManager,
    private val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    companion object

    suspend fun getAlarm_gIAlu_s(did: String): Result<ReplyGetAlarmModel> {
        // The device must exist even when the alarm is cached; an unknown did throws before the
        // cache is read.
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // 检查缓存
        deviceCache.getAlarm(did)?.let {
            return Result.success(it)
        }

        // 从设备获取
        val result = device.getAlarm_IoAF18A()
        if (result.isSuccess) {
            val alarmModel = result.getOrThrow()
            deviceCache.putAlarm(did, alarmModel)
        } else {
            // A failed result is logged but still returned to the caller, and nothing is cached.
            result.exceptionOrNull()?.let { e ->
                logManager.logE("failed to getAlarm, error message: ${e.message}")
            }
        }
        return result
    }

    suspend fun setAlarm_bMdYcbs(
        did: String,
        pirenable: Int? = null,
        pirsensitive: Int? = null,
        pirDelayTime: Int? = null,
        pirPush: Int? = null,
        pirvideotime: Int? = null
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        val currentAlarm = deviceCache.getAlarm(did)

        // Each argument left null keeps the cached value, and with no cache falls back to a fixed
        // default (0, 1, 180, 0, 180), so every field is always sent to the device.
        val newPirenable = pirenable ?: currentAlarm?.pirenable ?: 0
        val newPirsensitive = pirsensitive ?: currentAlarm?.pirsensitive ?: 1
        val newPirDelayTime = pirDelayTime ?: currentAlarm?.pirDelayTime ?: 180
        val newPirPush = pirPush ?: currentAlarm?.pirPush ?: 0
        val newPirvideotime = pirvideotime ?: currentAlarm?.pirvideotime ?: 180

        val result = device.setAlarm_hUnOzRk(
            newPirenable,
            newPirsensitive,
            newPirDelayTime,
            newPirPush,
            newPirvideotime
        )

        if (result.isSuccess) {
            // The cache changes only after the device accepts the settings, so a failed call
            // leaves the cached values unchanged.
            deviceCache.updateAlarm(did) { model ->
                model.apply {
                    this.pirenable = newPirenable
                    this.pirsensitive = newPirsensitive
                    this.pirDelayTime = newPirDelayTime
                    this.pirPush = newPirPush
                    this.pirvideotime = newPirvideotime
                }
            }
        }

        return result
    }

    suspend fun openAlarm_gIAlu_s(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // Only the first argument is passed here; on success just pirenable is written to the
        // cache.
        val result = device.setAlarm_hUnOzRk(1)

        if (result.isSuccess) {
            deviceCache.updateAlarm(did) { model ->
                model.pirenable = 1
            }
        }

        return result
    }

    @Throws(DeviceException::class)
    suspend fun closeAlarm_gIAlu_s(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        val result = device.setAlarm_hUnOzRk(0)

        if (result.isSuccess) {
            deviceCache.updateAlarm(did) { model ->
                model.pirenable = 0
            }
        }

        return result
    }

    suspend fun openPrimaryStream(did: String) {
        logManager.logD("openPrimaryStream")
        // An unknown did returns quietly here, while the alarm methods throw -503.
        val device = getDeviceByDid(did) ?: return

        // 先停止文件传输
        stopVideoFiles_gIAlu_s (did)

        // 打开主码流
        device.liveStreamIsOpen = true
        // Cleared before the stream is requested, so it reflects only data from the new stream.
        device.hasReceivedVideoData = false
        device.setPrimaryStream()
    }

    suspend fun openSubStream(did: String) {
        logManager.logD("openSubStream")
        val device = getDeviceByDid(did) ?: return

        // 先停止文件传输
        stopVideoFiles_gIAlu_s (did)
        device.liveStreamIsOpen = true
        // 打开子码流
        device.hasReceivedVideoData = false
        device.setSubStream()
    }

}
