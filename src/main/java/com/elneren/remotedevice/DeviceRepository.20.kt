package com.elneren.remotedevice

import androidx.databinding.ObservableField
import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetFeedPlansModel
import com.elneren.remotedevice.cmd.ReplyGetIdSvrModel
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.remotedevice.cmd.ReplySetIdSvrModel
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Excerpt: this file shows part of the class DeviceRepository. It holds the device
// feed-plan, restart-time and ID-server operations, the online-count update and the
// device status update. Members used here but declared elsewhere in the class:
//   private fun saveDevices()
//   private fun getDeviceByDid(did: String): Device?
class DeviceRepository @Inject constructor(
    private val logManager: LogManager,
    private val coroutineScope: CoroutineScope,

    private val deviceCache: DeviceCache,
) : DeviceMessageManager.DeviceMessageListener, DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface{

    companion object {
    }

    // 已添加的设备列表
    private val devices = mutableListOf<Device>()

    // 使用 StateFlow 发射设备状态，只发射从上一次状态更新的设备
    private val _deviceStatusFlow = MutableStateFlow<Pair<String, DeviceStatusModel>>(Pair("",
        DeviceStatusModel(DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE ,"")))

     suspend fun getFeedPlans(did: String): Result<ReplyGetFeedPlansModel> {
        // A missing device throws DeviceException instead of returning a failed Result, so callers
        // must catch both.
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")

        // A cache hit skips the device round trip. The DID lookup still runs first, so an unknown
        // DID throws even when the cache holds data.
        deviceCache.getFeedPlans(did)?.let { return Result.success(it) }

        val result = device.getFeedPlans()
        // Only successful replies are cached, so a failed read is retried on the next call.
        if (result.isSuccess) {
            val data = result.getOrThrow()
            deviceCache.putFeedPlans(did, data)
        }
        return result
    }

    suspend fun getRestartTime(did: String): Result<ReplyGetRestartTimeModel> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")

        deviceCache.getRestartTime(did)?.let { return Result.success(it) }

        val result = device.getRestartTime()
        if (result.isSuccess) {
            val data = result.getOrThrow()
            deviceCache.putRestartTime(did, data)
        }
        return result
    }

     suspend fun setRestartTime(
        did: String,
        restartTime: Int? = null,
        restartCycle: Int? = null
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")
        return device.setRestartTime(restartTime, restartCycle)
    }

    /**
     * 设置设备服务器和ID
     * @param did 设备DID
     * @param p2pId P2P ID，设备ID
     * @param p2pSvr P2P服务器地址
     * @param loginSvr 登录 HTTP 服务器地址
     * @param pushSvr 消息推送服务器地址
     * @return 设置结果
     */
    suspend fun setDeviceIdSvr(
        did: String,
        p2pId: String? = null,
        p2pSvr: String? = null,
        loginSvr: String? = null,
        pushSvr: String? = null
    ): Result<ReplySetIdSvrModel> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")
        val result = device.setIdSvr(
            p2pId = p2pId,
            p2pSvr = p2pSvr,
            loginSvr = loginSvr,
            pushSvr = pushSvr
        )
        if (result.isSuccess) {
            val modify = result.getOrThrow()
            // A code of 2 or 3 means the ID was applied. The cache is cleared under the old DID
            // before resetDid, because its entries are keyed by that DID and would otherwise be
            // left behind.
            if (p2pId != null && (modify.idsvr == 2 || modify.idsvr == 3)) {
                // Only the part before the first comma becomes the new DID. With no comma the
                // whole string is used.
                val didOrig = p2pId.split(",")[0]

                deviceCache.clearDevice(did)
                device.resetDid(didOrig)
                saveDevices()
            }
            // A code of 1 or 3 means the server was applied, so 3 runs both branches and saves
            // twice.
            if (p2pSvr != null && (modify.idsvr == 1 || modify.idsvr == 3)) {
                device.updateServerConfig(p2pSvr)
                saveDevices()
                return result
            }
            return result
        }
        return result
    }

    /**
     * 获取设备服务器和ID
     * @param did 设备DID
     * @return 包含设备服务器和ID配置的结果
     */
    suspend fun getDeviceIdSvr(did: String): Result<ReplyGetIdSvrModel> {
        val device = getDeviceByDid(did)
            ?: throw com.elneren.remotedevice.DeviceException(-503, "当前设备不存在")
        return device.getIdSvr()
    }

    /**
     * 设备总数和在线设备数监听
     */
    val devicesSize = ObservableField<Int>(0)
    val onLineDevicesSize = ObservableField<Int>(0)
    private fun updateDevicesSize() {
        // 更新设备总数
        devicesSize.set(devices.count())
        val onLineSize = devices.count { it.isOnline() }
        // 更新在线设备数
        onLineDevicesSize.set(onLineSize)
        logManager.logD("updateDevicesSize: ${devices.count()} onLineDevicesSize: $onLineSize")
    }

    /**
     * 获取设备 P2P 状态
     * @param did 设备 DID
     * @return 设备 P2P 状态
     */
    fun getDeviceP2PStatus(did: String): DevicePPPPStatus {
        // An unknown DID reports offline rather than failing.
        return getDeviceByDid(did)?.p2pStatus ?: DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE
    }

    /**
     * 更新设备状态并在状态变化时发射事件
     * @param device 设备
     * @param newStatus 新状态
     * @return 是否状态发生变化
     */
    private fun updateDeviceStatus(device: Device, newStatus: DevicePPPPStatus,user: String): Boolean {
        val oldStatus = device.p2pStatus

        // 检查状态是否真正变化
        if (oldStatus == newStatus) {
            logManager.logD("Device ${device.did} status unchanged: $newStatus")
            // An unchanged status emits nothing and leaves the counts as they are.
            return false
        }

        logManager.logD("Device ${device.did} status: $oldStatus -> $newStatus")

        // 更新状态
        device.p2pStatus = newStatus

        // 发射专门的状态变化事件
        coroutineScope.launch(Dispatchers.IO) {
            // StateFlow keeps only the latest value, so quick changes on several devices can reach
            // slow collectors as just the last pair.
            _deviceStatusFlow.value = Pair(device.did,DeviceStatusModel(newStatus,user)) // 发射设备DID和状态

            // 只发射状态变化事件
            // 同时触发设备总数更新事件
            updateDevicesSize()
        }

        return true
    }}
