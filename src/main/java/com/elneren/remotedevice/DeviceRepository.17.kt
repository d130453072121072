package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyChangeCloudKeyModel
import com.elneren.remotedevice.cmd.ReplyGetCloudParmsModel

class DeviceRepository(
    private val deviceCache: DeviceCache = DeviceComponent.deviceCache // 使用注入的缓存
): DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    companion object

    // ========================== 测试上传云储存 ==========================
    suspend fun testCloudUpload(did: String, cloudUploadType: Int): Result<BaseReplyHeader> {
        // A missing device throws DeviceException instead of returning a failed Result, so callers
        // must handle both.
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        return device.testCloudUpload(cloudUploadType)
    }

    // ========================== 更改云储存密钥 ==========================
    suspend fun changeCloudKey(did: String): Result<ReplyChangeCloudKeyModel> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")
        val result = device.changeCloudKey()

        // 同步更新设备的云密钥
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val newKey = result.getOrThrow().cloudKey
            device.updateCloudKey(newKey)
        }
        return result
    }

    // ========================== 获取云储存参数 ==========================
    suspend fun getCloudParms(did: String): Result<ReplyGetCloudParmsModel> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // 优先使用本地缓存
        deviceCache.getCloudParams(did)?.let {
            return Result.success(it)
        }

        // 缓存未命中时从设备获取
        val result = device.getCloudParms()
        // A failed fetch still returns its failure now, but caches a default model, so later calls
        // return success with that default until it is replaced.
        if (result.isSuccess) {
            deviceCache.putCloudParams(did, result.getOrThrow())
        } else {
            // 获取失败时缓存一个默认参数
            deviceCache.putCloudParams(did, ReplyGetCloudParmsModel(701, 0))
        }
        return result
    }

    // ========================== 设置云储存参数 ==========================
    suspend fun setCloudParms(
        did: String,
        cloudSwitch: Int? = null,
        bitStream: Int? = null,
        cloudUploadType: Int? = null,
        aovSpace: Int? = null,
        audioRecord: Int? = null,
        alarmRecTime: Int? = null,
        allRecTime: Int? = null
    ): Result<ReplyGetCloudParmsModel> {
        val device = getDeviceByDid(did)
            ?: throw DeviceException(-503, "当前设备不存在")

        // 获取当前缓存值
        val currentCache = deviceCache.getCloudParams(did)

        // 合并参数：传入值优先，未传入值使用缓存，缓存未命中使用默认值
        val safeSwitch = cloudSwitch ?: currentCache?.cloudSwitch ?: 1
        val safeStream = bitStream ?: currentCache?.bitStream ?: 2
        val safeUploadType = cloudUploadType ?: currentCache?.cloudUploadType ?: 3
        val safeAovSpace = aovSpace ?: currentCache?.aovSpace ?: 2
        val safeAudioRecord = audioRecord ?: currentCache?.audioRecord ?: 1
        // Precedence is argument, then cached value, then fixed default; e.g. alarmRecTime null
        // with no cache entry sends 60.
        val safeAlarmTime = alarmRecTime ?: currentCache?.alarmRecTime ?: 60
        val safeAllRecTime = allRecTime ?: currentCache?.allRecTime ?: 180

        // 调用设备方法（传递合并后的安全值）
        val result = device.setCloudParms(
            safeSwitch,
            safeStream,
            safeUploadType,
            safeAovSpace,
            safeAudioRecord,
            safeAlarmTime,
            safeAllRecTime
        )

        // 同步更新本地缓存
        if (result.isSuccess) {
            // Writes the merged values, not the reply, into the cache so the read at the end sees
            // them.
            deviceCache.updateCloudParams(did) { cached ->
                cached.cloudSwitch = safeSwitch
                cached.bitStream = safeStream
                cached.cloudUploadType = safeUploadType
                cached.aovSpace = safeAovSpace
                cached.audioRecord = safeAudioRecord
                cached.alarmRecTime = safeAlarmTime
                cached.allRecTime = safeAllRecTime
            }

            openAlarm(did)
        }

        // Reads back through getCloudParms, so a warm cache returns the values merged here without
        // asking the device again, even when the set call failed.
        return getCloudParms(did)
    }

}
