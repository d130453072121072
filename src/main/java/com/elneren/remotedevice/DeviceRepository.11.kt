package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetDateTimeModel

class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {

    companion object

    /**
     * Shared by the left and right single steps, so a right step within one second of a left step
     * is also dropped.
     */
    private var lastPtzPressTime: Long = 0

    /**
     * 向左转一步
     */
    suspend fun ptzControlLeftOneStep(did: String): Result<BaseReplyHeader>{
        // An unknown did throws DeviceException instead of returning a failed Result, as in every
        // method here.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 距上次单步转动不足 1 秒时不再下发指令
        val nowTime = System.currentTimeMillis()
        // A gap of exactly 1000 ms still counts as too soon; only steps more than one second apart
        // are sent.
        if(nowTime - lastPtzPressTime <= 1000){
            // The dropped step still reports success, so callers cannot tell it from a step the
            // device accepted.
            return Result.success(BaseReplyHeader(128,0))
        }
        // Set only when a step is sent, so dropped presses do not extend the wait.
        lastPtzPressTime = nowTime

        return device.ptzControlLeftOneStep()
    }

    /**
     * 向左转停止
     */
    suspend fun ptzControlLeftStop(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlLeftStop()
    }

    suspend fun ptzControlRight(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlRight()
    }

    /**
     * 向右转一步
     */
    suspend fun ptzControlRightOneStep(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 距上次单步转动不足 1 秒时不再下发指令
        val nowTime = System.currentTimeMillis()
        if(nowTime - lastPtzPressTime <= 1000){
            return Result.success(BaseReplyHeader(128,0))
        }
        lastPtzPressTime = nowTime

        return device.ptzControlRightOneStep()
    }

    /**
     * 向右转停止
     */
    suspend fun ptzControlRightStop(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlRightStop()
    }

    suspend fun ptzControlReset(did: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.ptzControlReset()
    }

    suspend fun setDateTime(did: String, ntpSwitch: Int, dstSwitch: Int, timeZone: Int, time: Int, ntpServer: String): Result<BaseReplyHeader>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.setDateTime(ntpSwitch, dstSwitch, timeZone, time, ntpServer)
    }

    suspend fun setDateTime(did: String, timeZone: Int, time: Long): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.setDateTime(timeZone, time)
    }

    suspend fun getDateTime(did: String): Result<ReplyGetDateTimeModel>{
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        return device.getDateTime()
    }

}
