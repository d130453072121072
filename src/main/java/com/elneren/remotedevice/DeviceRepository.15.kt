package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetCloudInfoModel
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.shomecam.core.http.HttpException
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils

class DeviceRepository(
private val preferencesUtils: PreferencesUtils,
    private val httpRepository: HttpRepository,
    private val databaseManager: DatabaseManager
) : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {
    private val deviceCache = DeviceCache()

    companion object

    // Cached value first; otherwise ask the device and store the answer in cache and preferences.
    suspend fun getCloudSupport(did: String): Result<ReplyGetCloudSupportModel> {
        // The device must exist even when a cached value is present; an unknown did throws -503
        // before the cache is read.
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        val cloudSupport =deviceCache.getCloudSupport(did)
        if (cloudSupport!=null){
            return Result.success(cloudSupport)
        }else{
            val result = device.getCloudSupport()
            // A failed reply is returned without being cached, so the next call asks the device
            // again.
            if (result.isSuccess){
                val data = result.getOrThrow()
                deviceCache.putCloudSupport(did, data)
                preferencesUtils.putString(
                    did+"getCloudSupport",
                    TCGson.toJson(data)
                )
            }
            return result
        }
    }

    suspend fun updateFirmware(did: String){
        getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        // Only the in-memory cached fwVer is bumped by one (for example 7 becomes 8); the copy
        // saved in preferences keeps the old value.
        deviceCache.updateCloudSupport(did){
            it.apply {
                fwVer+=1
            }
        }
    }

    /**
     * Unlike the other calls, an unknown did returns silently here instead of throwing -503.
     */
    fun checkOta(did: String, md5_path: String, bin_path: String, otaType: Int){
        (getDeviceByDid(did)?:return).checkOta(md5_path,bin_path,otaType)
    }

    suspend fun getCloudInfo(did: String): Result<ReplyGetCloudInfoModel>{
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        return device.getCloudInfo()
    }

    suspend fun setCloudInfo(
        did: String,
        cloudEnd:Long?=null,
        cloudBuyType: Int?=null,
        cloudCycleDays: Int?=null,
        cloudServerInfo: String?=null,
        seed: String?=null
    ): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        return device.setCloudInfo(
            cloudEnd,
            cloudBuyType,
            cloudCycleDays,
            cloudServerInfo,
            seed
        )

    }

    suspend fun deleteCloudInfo(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did)?:throw DeviceException(-503, "当前设备不存在")
        return device.deleteCloudInfo()

    }

    suspend fun setCyPushCloudVideo(
        p2pId: String,
        pushPic: Boolean,
        pushVideo: Boolean
    ):Result<BaseReplyHeader>{
        val device = getDeviceByP2PId(p2pId)?:throw DeviceException(-503, "当前设备不存在")
        val appConfig = httpRepository.getAppInfo()
        // The device command takes 1/0 flags, not booleans.
        var push_pic = if (pushPic) 1 else 0
        var push_video =  if (pushVideo) 1 else 0
        // Without a push address in the app config this fails with -62 before the device is
        // contacted.
        val ipPort = appConfig.randomIpPort ?: throw HttpException(-62, "配置文件中没有推送配置")
        val scloud = appConfig.scloud ?: "SHIXONE"
        val cyToken = appConfig.cyToken ?: ""
        return device.setCyPushCloudVideo(
            ipPort.first,
            ipPort.second,
            scloud,
            cyToken,
            push_pic,
            push_video
        )
    }


}
