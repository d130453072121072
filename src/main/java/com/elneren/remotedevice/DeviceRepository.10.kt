package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetWifiModel

// Forwards Wi-Fi and pan-tilt control requests to the device that matches a given id.
class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {
    /**
     * Shared by the up and down one-step moves, so an up press also blocks a down press for the
     * next second. Held per instance, not per device id.
     */
    private var lastPtzPressTime: Long = 0L

    companion object

    // 读wifi列表
    suspend fun getWifi(did: String): Result<ReplyGetWifiModel> {
        // A missing device throws DeviceException(-503) instead of returning a failed Result, so
        // callers must catch it as well as check the Result. Every method here does the same.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.getWifi()
    }

    // wifi扫描列表
    suspend fun scanWifi(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.scanWifi()
    }

    // 配网
    suspend fun setWifi(did: String, wifissid: String, wifipwd: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.setWifi(wifissid, wifipwd)
    }

    // ptz相关操作
    suspend fun ptzControlUpOneStep(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val currentTime = System.currentTimeMillis()
        // A press exactly 1000 ms later is still skipped. If the system clock moves backwards,
        // presses are skipped until it passes the stored time again. A skipped press returns a
        // success header, so callers cannot tell it from a sent one.
        if (currentTime - lastPtzPressTime > 1000) {
            lastPtzPressTime = currentTime
            return device.ptzControlUpOneStep()
        }
        // Presses within one second of the last one are ignored
        return Result.success(BaseReplyHeader(128, 0))
    }

    /**
     * Continuous moves and stops are not throttled and leave lastPtzPressTime unchanged.
     */
    suspend fun ptzControlUp(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlUp()
    }

    suspend fun ptzControlUpStop(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlUpStop()
    }

    suspend fun ptzControlDown(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlDown()
    }

    suspend fun ptzControlDownOneStep(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastPtzPressTime > 1000) {
            lastPtzPressTime = currentTime
            return device.ptzControlDownOneStep()
        }
        // Presses within one second of the last one are ignored
        return Result.success(BaseReplyHeader(128, 0))
    }

    suspend fun ptzControlDownStop(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlDownStop()
    }

    suspend fun ptzControlLeft(did: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.ptzControlLeft()
    }

}
