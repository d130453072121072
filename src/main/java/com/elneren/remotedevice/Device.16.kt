package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

// This file shows part 16 of 23 of the class Device, the remote device controller. This part holds the
// coroutine calls that fetch a recorded picture, set up cloud push, and start or feed a talk session.
// Members used here but declared in other parts:
//   val user: String
//   val p2pId: String
//   val p2PPwd: String
//   val p2PId: String
//   val deviceCommandApi: DeviceCommandApi
class Device : DeviceInterface {
    companion object {
        // The value is assigned in the other parts of this class.
        val DEFALUT_SERVER_STR: String
    }

    // =============== 录制文件操作 ===============

    /**
     * 获取录制图片 - 协程版本
     * 
     * @param fileName 图片文件名
     * @param ymd      日期
     * @return Result.success 或 Result.failure
     */
    suspend fun getRecPicOne(fileName: String?, ymd: String?): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val deferred = deviceCommandApi.getRecPicOne(user, p2PPwd, ymd, fileName)
            val response = deferred.await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // =============== 云推送配置 ===============

    /**
     * 设置云服务器推送/云录像 - 协程版本
     * 
     * 启用设备的云推送功能和云录像功能
     * 
     * @param pushIp 推送服务器IP
     * @param pushPort 推送服务器端口
     * @param cloudAk 云服务账号AK
     * @param cyToken 推送Token
     * @param isPushPic 是否推送图片 (0=不推送, 1=推送)
     * @param isPushVideo 是否推送视频 (0=不推送, 1=推送)
     * @return Result.success 或 Result.failure
     */
    suspend fun setCyPushCloudVideo(
        pushIp: String?,
        pushPort: Int,
        cloudAk: String?,
        cyToken: String?,
        isPushPic: Int,
        isPushVideo: Int
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // Only address, port, AK, token and the two push flags come from the caller. The 180
            // (60 * 3), the login pair and the 1 are sent the same on every call.
            val deferred = deviceCommandApi.setCyPush(
                user, 
                p2PPwd, 
                pushIp, 
                pushPort, 
                60 * 3, 
                "admin", 
                "<push-password>", 
                cyToken, 
                1,
                cloudAk, 
                isPushPic, 
                isPushVideo
            )
            val response = deferred.await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 开始对讲 - 协程版本
     */
    suspend fun startTalk(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val deferred = deviceCommandApi.talkSend(user, p2PPwd, 1)
            val response = deferred.await()
            
	   // Talk audio is opened only after the device answers the talk command, so a failed or
	   // rejected command never starts native talk. IDs starting with "AAA" use PPPPStartTalk1
	   // with 1, all others PPPPStartTalk.
	   if (p2pId.startsWith("AAA")) {
               NativeCaller.PPPPStartTalk1(p2PId, 1)
           } else {
               NativeCaller.PPPPStartTalk(p2PId)
           }
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 对讲数据发送
     */
    fun sendTalkData(data: ByteArray, len: Int) {
        // This is not a suspend call and runs on the caller's thread. len is passed on unchanged
        // with data.
        NativeCaller.PPPPTalkAudioData(p2PId, data, len)
    }

}
