package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.ReplyGetAttributeModel
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {

    companion object

    //日志管理器
    private val logManager = LogManager.getInstance(SShomeCam.APPLICATION_ID, LogLevel.DEBUG)
    //设备缓存
    private val deviceCache = DeviceCache()
    //协程作用域
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * 设备是否支持白光
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportWhiteLight(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // A missing attribute reply or a missing supWL field counts as supported, because the
        // elvis default of 1 is applied before the == comparison.
        return getAttribute(did).getOrNull()?.supWL?:1 == 1
    }

    /**
     * 设备是否支持ICUT
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportICUT(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val attribute = getAttribute(did).getOrNull()
        attribute?.let {
            //gc02m1 传感器视为不支持ICUT
            if(it.sensor == "gc02m1"){
                return false
            }
        }
        // The gc02m1 check above wins over supICUT. With no attribute reply, ICUT is reported as
        // supported.
        return attribute?.supICUT?:1 == 1

    }
    /**
     * 设备是否支持PTZ
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportPTZ(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // Unlike white light and ICUT, a missing reply or field defaults to 0 here, so PTZ is
        // reported as unsupported.
        return getAttribute(did).getOrNull()?.supPTZ?:0 == 1

    }
    /**
     * 设备是否支持 对讲
     * @param did 设备唯一标识
     * @return true：支持, false:不支持
     */
    suspend fun supportSpeak(did: String): Boolean {
        getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // A missing reply or field defaults to 0, so talk is reported as unsupported.
        return getAttribute(did).getOrNull()?.speak?:0 == 1

    }

    /**
     * 清理缓存
     */
    suspend fun resetAllCacheModel() {
        deviceCache.clearAll()
    }

    /**
     * 获取配置信息
     * @param did 设备唯一标识
     * @return 配置信息
     */
    suspend fun getAllParams(did: String): Result<ReplyGetParamsModel> {
        // An unknown did throws DeviceException(-503) instead of returning Result.failure, so
        // callers must catch it.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // 优先从缓存获取
        val cache = deviceCache.getParams(did)
        if (cache != null) {
            logManager.logD("getAllParams from cache")
            //静默更新数据
            coroutineScope.launch(Dispatchers.IO) {
                val result = device.getAllParams()
                if (result.isSuccess) {
                    deviceCache.putParams(did, result.getOrThrow())
                }
            }
            return Result.success(cache)
        } else {
            val result =device.getAllParams()
            if (result.isSuccess) {
                // A successful but null reply is returned without being cached, so the next call
                // queries the device again.
                result.getOrThrow()?.let {
                    logManager.logD("${did} - params update cached")
                    //更新缓存
                    deviceCache.putParams(did, it)
                }
            }
            return result
        }
    }
    /**
     * 优先从缓存中获取配置信息, 命中缓存时不在后台刷新
     * @param did 设备唯一标识
     * @return 配置信息
     */
    suspend fun getAllParamsOnlyCache(did: String): Result<ReplyGetParamsModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        logManager.logD("getAllParamsOnlyCache from cache")
        // On a hit, nothing refreshes the entry, so it stays unchanged until it is overwritten or
        // cleared.
        return deviceCache.getParams(did)?.let {
            Result.success(it)
        }?: run {
            val result = device.getAllParams()
            if (result.isSuccess) {
                result.getOrThrow()?.let {
                    deviceCache.putParams(did, it)
                }
            }
            result
        }
    }
    /**
     * 获取设备属性
     * @param did 设备唯一标识
     * @return 属性信息
     */
    suspend fun getAttribute(did: String): Result<ReplyGetAttributeModel> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        // 优先从缓存获取
        val cache = deviceCache.getAttribute(did)
        if (cache != null) {
            logManager.logD("getAttribute from cache")
            //静默更新数据
            coroutineScope.launch(Dispatchers.IO) {
                val result = device.getAttribute()
                if (result.isSuccess) {
                    deviceCache.putAttribute(did, result.getOrThrow())
                }
            }
            return Result.success(cache)
        } else {
            val result =device.getAttribute()
            if (result.isSuccess) {
                result.getOrThrow()?.let {
                    logManager.logD("${did} - attr update cached")
                    //更新缓存
                    deviceCache.putAttribute(did, it)
                }
            }
            return result
        }
    }



}
