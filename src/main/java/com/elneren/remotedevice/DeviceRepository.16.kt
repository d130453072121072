package com.elneren.remotedevice

import androidx.lifecycle.MutableLiveData
import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetShareUsersModel
import com.elneren.remotedevice.cmd.ShareDeviceModel
import com.elneren.shomecam.core.utils.event.Event
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceRepository : DeviceMessageManager.DeviceMessageListener,
    DeviceMessageManager.PicTransInterface, DeviceMessageManager.VideoTransInterface {


    // 同步锁
    private val deviceLock = Mutex()

    // 设备名称更新通知：(did, name)
    private val updateDeviceNameLD = MutableLiveData<Event<Pair<String, String>>>()

    suspend fun generateShareUserQrCode(
        shareName: String,
        did: String,
        shareAuth: Int,
        appName: String
    ): ShareDeviceModel {

        // 获取设备
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // A failed fetch counts as no share users, so the limit check passes.
        val shareUsers = device.getShareUsers_IoAF18A().getOrNull()

        val shareInfo = shareUsers?.data ?: emptyList()
        // Rejects only when more than 3 share users already exist, so with exactly 3 the add still
        // runs and the device ends with 4.
        if (shareInfo.size > 3) {
            throw DeviceException(-504, "当前设备被分享达到上限")
        }

        // 取前六位字符：（大写）
        val shareUser = UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()

        val userPassword =
            UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()
        // Seconds since the epoch, not milliseconds.
        val shareTime = System.currentTimeMillis() / 1000
        device.addShareUsers_hUnOzRk(shareName, shareUser, userPassword, shareAuth, shareTime)
            .getOrThrow()
        // takeLast(10) keeps the whole serverConfig when it is shorter than 10 characters.
        return ShareDeviceModel(
            did = did,
            name = device.name,
            shareId = shareUser,
            sharePassword = userPassword,
            shareAuth = shareAuth,
            shareTime = shareTime,
            appName = appName,
            serverInfo = device.serverConfig.takeLast(10)
        )
    }

    // 获取分享用户
    suspend fun getShareUsers_gIAlu_s(did: String): Result<ReplyGetShareUsersModel> {
        // A missing device throws DeviceException instead of returning a failed Result.
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.getShareUsers_IoAF18A()
    }

    // 删除分享用户
    suspend fun delShareUsers_0E7RQCE(did: String, delUser: String): Result<ReplyGetShareUsersModel> {

        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val result = device.delShareUsers_gIAlu_s(delUser)
        return result
    }

    // 编辑分享用户
    suspend fun editShareUsers_yxL6bBk(
        did: String,
        shareUser: String,
        shareName: String,
        shareAuth: Int
    ): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        return device.editShareUsers_BWLJW6A(shareUser, shareName, shareAuth)
    }

    /**
     * 修改密码
     *
     * @param did 设备id
     * @param pwd 新密码
     * @return Result<BaseReplyHeader>
     */
    suspend fun updateDevicePwd_0E7RQCE(did: String, pwd: String): Result<BaseReplyHeader> {
        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")
        val reply = device.editUser_gIAlu_s(pwd)
        // On failure the stored password is left as it was and no reconnect happens.
        if (reply.isSuccess) {
            deviceLock.lock()
            // finally releases the lock even if saveDevices throws, and the lock is freed before
            // reconnecting.
            try {
                device.pwd = pwd
                saveDevices()
            } finally {
                deviceLock.unlock()
            }
            reconnectDevice(did)
        }
        return reply
    }

    // *************************************** AP设备配网 ***************************************

    // 当设备处于AP配网模式（直连手机）
    // 将设备的wifi设置为Sta(配网模式)
    // 再设置WIFI

    /**
     * 配置设备连接热点
     */
    suspend fun apSetWifiConfigWifi_yxL6bBk(
        did: String,
        ssid: String,
        wifipwd: String,
        appCom: String
    ): Result<BaseReplyHeader> {

        val device = getDeviceByDid(did) ?: throw DeviceException(-503, "当前设备不存在")

        // 此时密码为登陆状态下的密码
        var result: Result<BaseReplyHeader>
        var helloReply = device.pwd

        // 此时当前手机直连着需要配网的设备：设置设备所连接的wifi（设置AP）
        val stPwdResult =
            device.apSetStaPwd_0E7RQCE(helloReply, appCom)

        // 设置为AP热点成功：0
        if (stPwdResult.isSuccess) {
            deviceLock.withLock {
                device.accessType = "1"
                device.name = "camera"
                saveDevices()
            }
        }
        // 设备设置WiFi
        result = device.setWifi_0E7RQCE(ssid, wifipwd)
        // 重新连接
        reconnectDevice(did)
        // The name is "camera" only if the previous step succeeded; otherwise it is the existing
        // name.
        updateDeviceNameLD.postValue(Event(Pair(did, device.name)))
        updateDeviceStatus(device, DevicePPPPStatus.DEVICE_PPPP_STATUS_OFFLINE, "")
        return result
    }

}
