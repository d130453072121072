package com.elneren.remotedevice

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import `object`.p2pipcam.nativecaller.NativeCaller

class DeviceRepository(
    application: Application
) : DeviceMessageManager.DeviceMessageListener, DeviceMessageManager.PicTransInterface,
    DeviceMessageManager.VideoTransInterface {

    companion object


    private val logManager = LogManager()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The handler only logs the
     * failure.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { coroutineContext, throwable ->
            logManager.logE(throwable.message.toString())
        })


    private val deviceLock = Mutex()
    private val statusHashMap = ConcurrentHashMap<String, DevicePPPPStatus>()
    /**
     * replay = 0 means a collector that subscribes after emit never sees the event.
     */
    private val _checkUserUpdate = MutableSharedFlow<Pair<String, ReplyCheckUserModel>>(replay = 0)
    private val deviceNewVersionNotify = MutableLiveData<Event<Boolean>>()
    private val _updateDeviceFeaturesFlow = MutableSharedFlow<String>()

    /**
     * 处理设备上线后的用户检查
     */
    private suspend fun handleCheckUserSuccess(device: Device, model: ReplyCheckUserModel) {
        val p2pId = device.p2pId
        logManager.logD("checkUser success for $p2pId")

        // 发送更新事件
        _checkUserUpdate.emit(Pair(p2pId, model))
        logManager.logD("_checkUserUpdate emit")

        // 1. 先获取参数和属性
        logManager.logD("$p2pId - start getting params and attributes")
        // A failure here is logged and becomes null, so setup continues instead of aborting.
        val paramsResult = try {
            getAllParams_gIAlu_s(device.did).getOrNull()
        } catch (e: Exception) {
            logManager.logE("Failed to get params for $p2pId: ${e.message}")
            null
        }
        val attrResult = try {
            getAttribute_gIAlu_s(device.did).getOrNull()
        } catch (e: Exception) {
            logManager.logE("Failed to get attribute for $p2pId: ${e.message}")
            null
        }
        logManager.logD("$p2pId - paramsResult: ${paramsResult != null}, attrResult: ${attrResult != null}")

        if(attrResult?.sensor == "gc02m1") {
            device.setIcut_gIAlu_s(0);
        }

        // If the attribute fetch failed, one lens is assumed.
        val lensCount = attrResult?.lensCount ?: 1
        device.initVideoFlows(lensCount)
        // 通知更新设备流
        _updateDeviceFeaturesFlow.emit(device.p2pId)

        // 2. 打印设备状态
        val canViewLive = canViewLive(device.p2pId)
        val isOnline = device.isOnline()
        logManager.logD("$p2pId - features updated, canViewLive: $canViewLive, isOnline: $isOnline")

        // 3. 设置时间和推送
        try {
            // This is the zone offset in seconds at the current instant, so daylight saving is
            // included. For example, UTC+8 gives 28800000 ms / 1000 = 28800.
            val offset =
                TimeZone.getDefault().getOffset(Date().time) / 1000
            // Epoch time in whole seconds, matching the seconds unit of the offset.
            val time = System.currentTimeMillis() / 1000
            device.setDateTime_0E7RQCE(offset, time)
            setCyPushCloudVideo_BWLJW6A(device.p2pId, true, true)

        } catch (e: Exception) {
            logManager.logE("Failed to set datetime/push for $p2pId: ${e.message}")
        }
    }

    fun checkDeviceOnline(did: String): Boolean {
        val ret = NativeCaller.PPPPCheckDevOnline(did)
        logManager.logD("checkDeviceOnline: $ret")
        // Only return values from 0 to 60 inclusive count as online. Negative results and anything
        // above 60 count as offline.
        return ret in 0..60;
    }

    /**
     * 用户不存在
     */
    private fun handleUserNonexistent(device: Device, model: ReplyCheckUserModel) {
        logManager.logD("nonexist user did: ${device.p2pId} user: ${device.user}")

        device.devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        updateDeviceStatus(
            device,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_INVALID_USER,
            model.nowuser ?: ""
        )
        device.stopP2P()

        // The emit suspends, so it is launched because this function is not suspend.
        coroutineScope.launch(Dispatchers.IO) {
            _updateDeviceFeaturesFlow.emit(device.p2pId)
        }
    }

    /**
     * 密码错误
     */
    private fun handlePasswordError(device: Device, model: ReplyCheckUserModel) {
        logManager.logD("Password error for ${device.p2pId}")

        device.devicePermissionGroup = DevicePermissionGroup.DEVICE_PERMISSION_GROUP_UNKNOWN
        updateDeviceStatus(
            device,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_ERROR,
            model.nowuser ?: ""
        )
        device.stopP2P()
        coroutineScope.launch(Dispatchers.IO) {
            _updateDeviceFeaturesFlow.emit(device.p2pId)
        }
    }

    /**
     * 其他设备已登录
     */
    private fun handleHaveUserError(device: Device, model: ReplyCheckUserModel) {
        logManager.logD("handleHaveUserError ${device.p2pId}")

        device.stopP2P()
        updateDeviceStatus(
            device,
            DevicePPPPStatus.DEVICE_PPPP_STATUS_USER_HAVELOGIN,
            model.nowuser ?: ""
        )
        coroutineScope.launch(Dispatchers.IO) {
            _updateDeviceFeaturesFlow.emit(device.p2pId)
        }
    }

    // DeviceMessageListener

    override fun PPPPMsgNotifyCallback(model: BSMsgModel) {

        val param = model.param
        val p2pId = model.p2pId
        val messageType = model.type

        when (messageType) {
            0 -> {
                // 连接状态变化
                val status = DevicePPPPStatus.fromCode(param)
                coroutineScope.launch(Dispatchers.IO) {
                    // The lock is taken before the try, so every exit, including the early return
                    // for an unknown device, releases it. This serialises status handling across
                    // devices. Mutex is not reentrant, so nothing called under it may lock
                    // deviceLock again.
                    deviceLock.lock()
                    try {
                        // The status is recorded even when no device matches the p2pId.
                        statusHashMap[p2pId] = status
                        val device = getDeviceByP2PId(p2pId)
                        if (device == null) {
                            logManager.logD("p2pID: $p2pId device not found, status: $status")
                            return@launch
                        }
                        logManager.logD("p2pID: $p2pId status changed to: $status")

                        // Follow-up handling runs only when updateDeviceStatus returns true.
                        if (updateDeviceStatus(device, status, "")) {
                            handleStatusChange(device, status)
                        }
                    } finally {
                        deviceLock.unlock()
                    }
                }
            }

            // postValue can be called from any thread. The value is delivered on the main thread.
            9090 -> {
                // 新固件版本通知
                deviceNewVersionNotify.postValue(Event(true))
            }
        }
    }
}
