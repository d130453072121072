package com.elneren.remotedevice

import com.elneren.remotedevice.cache.DeviceCache
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import com.elneren.shomecam.core.decoder.DecoderThreadFactory
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the device list, receives device callbacks and publishes add, remove, cover-image and
 * download events through shared flows.
 */
class DeviceRepository(
    private val logManager: LogManager,
    private val preferencesUtils: PreferencesUtils,
    private val customVideoRecord: CustomVideoRecord,
    private val decoderThreadFactory: DecoderThreadFactory,
    private val deviceCache: DeviceCache
) : DeviceMessageManager.DeviceMessageListener, DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val deviceLock = Mutex()

    // 设备列表仓库
    private val devices: MutableList<Device> = mutableListOf()

    private val statusHashMap: ConcurrentHashMap<String, DevicePPPPStatus> = ConcurrentHashMap()
    private var currentDownloadFileName: String? = null//正在下载的文件名
    // 下载回放文件的返回数据
    data class DownloadModel(
        val did:String,
        val data:ByteArray,
        val type: Int,
        val h45: Int,
        val framno: Int,
        val fileName : String?
    )
    /**
     * The first value is success; the second is the device ID, or on failure a message shown to
     * the user.
     */
    private val _removeDeviceResult = MutableSharedFlow<Pair<Boolean, String>>()
    private val _addDeviceResult = MutableSharedFlow<Pair<Boolean, String>>()
    private val _refreshLiveCoverImage = MutableSharedFlow<String>()

    //推流下载的文件设备相关数据
    private val _downloadDataFlow = MutableSharedFlow<DownloadModel>()

    private fun handleStatusChange(device: Device, status: DevicePPPPStatus) {
        when (status) {
            DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE -> {
                logManager.logD("Device ${device.did} is now online")
            }

            DevicePPPPStatus.DEVICE_PPPP_STATUS_DISCONNECT,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_TIMEOUT,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_CONNECT_FAILED,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_OTHER_LOGIN,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_ID -> {
                logManager.logD("Device ${device.did} disconnected with status: $status")
                // Disconnecting runs on a background coroutine so the status callback returns
                // without waiting.
                coroutineScope.launch(Dispatchers.IO) {
                    disConnectDevice(device.did)
                }
            }

            else -> {
                logManager.logD("Device ${device.did} status: $status")
            }
        }
    }

    override fun VideoTrans_H264H265(
        p2pId: String,
        h264: ByteArray,
        type: Int,
        h45: Int,
        framno: Int
    ) {
        // Empty frames are dropped and never emitted.
        if (h264.isEmpty()) return
        coroutineScope.launch(Dispatchers.IO) {
            // The file name is read when the coroutine runs, so the model carries the name current
            // at that moment.
            _downloadDataFlow.emit(DownloadModel(p2pId, h264, type, h45, framno, currentDownloadFileName))
        }
    }

    /**
     * 添加设备
     * p2pId: 设备P2P_ID
     * user: 设备用户名
     * pwd: 设备密码
     * accessType: 访问方式
     * serverConfig: 服务器配置
     */
    suspend fun addDevice(name: String, p2pId: String, user: String, pwd: String, accessType: String,serverConfig:String?): Pair<Boolean, String> {
        deviceLock.withLock {
            // Looking up and adding under the same lock keeps two adds of one P2P ID from creating
            // duplicates.
            val existingDeviceIndex = getDeviceByDid(p2pId)
            //如果设备已经存在，更新设备信息后直接返回
            if (existingDeviceIndex != null) {
                logManager.logD("Updating existing device: $p2pId")
                // Only the name, credentials and access type change; serverConfig is ignored and
                // the existing connection is kept.
                existingDeviceIndex.apply {
                    this.name = name
                    this.user = user
                    this.pwd = pwd
                    this.accessType = accessType
                }
                saveDevices()
                _addDeviceResult.tryEmit(Pair(true,existingDeviceIndex.did))
                return Pair(true,existingDeviceIndex.did)
            } else {
                // The limit of 20 applies only to new devices; updating an existing one always
                // succeeds.
                if(devices.size>= 20) {
                    _addDeviceResult.tryEmit(Pair(false,"您添加的相机已达到系统最大值，请删除某些无用的相机后再添加！"))
                    // 超过了设备数量上限
                    return Pair(false,"您添加的相机已达到系统最大值，请删除某些无用的相机后再添加！")
                }
                logManager.logD("Adding new device: $p2pId")
                val device = Device(
                    customVideoRecord = customVideoRecord,
                    decoderThreadFactory = decoderThreadFactory,
                    logManager = logManager,
                    preferencesUtils = preferencesUtils,
                    user = user,
                    pwd = pwd,
                    p2pId = p2pId,
                    deviceName = name,
                    accessType = accessType,
                    replyCheckUserModel = ReplyCheckUserModel(),
                    serverConfig = serverConfig ?: "",
                )
                // New devices go first, so the list runs newest to oldest.
                devices.add(0, device)
                logManager.logD("devices size : ${devices.size}")
                saveDevices()
                _addDeviceResult.tryEmit(Pair(true,p2pId))
                // Uses a status already recorded for this P2P ID before the device existed, or
                // OFFLINE if there is none.
                updateDeviceStatus(device, statusHashMap[p2pId] ?: DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE,"")
                reconnectDevice(device.p2pId)
                updateDevicesSize()
            }
            return Pair(true,p2pId)
        }
    }

    /**
     * 校验设备用户
     */
    fun checkUser(did: String){
        getDeviceByDid(did)?.checkUser()
    }

    /**
     * 通知封面图片数据更新
     */
    fun notifyLiveCoverImageUpdate(did: String) {
        coroutineScope.launch(Dispatchers.IO) {
            logManager.logD("notifyLiveCoverImageUpdate did: $did")
            _refreshLiveCoverImage.emit(did)
        }
    }

    // Deleting a device by DID
    suspend fun removeDevice(did: String): Boolean {
        logManager.logD("run removeDevice did: $did")
        val targetDevice = getDeviceByDid(did)
        // 设备不存在，直接返回删除成功
        if (targetDevice == null){
            logManager.logD("run getDeviceByDid is null: $did")
            _removeDeviceResult.emit(Pair(true, "当前设备已被删除"))
            return true
        }
        deviceLock.withLock {
            val p2pId = targetDevice.p2pId
            logManager.logD("run disConnectDevice p2pId: $p2pId")
            disConnectDevice(p2pId)
            // Runs after the disconnect so the device is stopped before it leaves the list.
            val isSuccess = devices.removeIf { it.p2pId.contains(p2pId) }
            if (isSuccess) {
                saveDevices()
                logManager.logD("run removeIf is succeed: $did")
                // The cache is cleared by did, while the list was matched on the P2P ID.
                deviceCache.clearDevice(did)
                logManager.logD("after removeIf deviceList: ${devices.size}")
                _removeDeviceResult.emit(Pair(true, targetDevice.did))
                updateDevicesSize()
                return true
            } else {
                logManager.logD("removeIf failed: $did")
                _removeDeviceResult.emit(Pair(false, "删除设备失败"))
                return false
            }
        }
    }


    fun getDeviceSize(): Int {
        return devices.size
    }

    fun getDevices(): List<Device> {
        // Returns the backing list itself, so callers see later adds and removals.
        return devices
    }
}
