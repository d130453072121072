package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.BaseRequestHeader
import com.elneren.remotedevice.cmd.ReplyCheckUserModel
import com.elneren.remotedevice.cmd.ReplyGetFeedPlansModel
import com.elneren.remotedevice.cmd.requestSys.DeviceCommandService
import com.elneren.remotedevice.cmd.requestSys.RequestQueueManager
import com.elneren.shomecam.core.recorder.CustomVideoRecord
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

class Device : DeviceInterface {
    companion object {
        /**
         * Assign this before constructing any Device; every new instance copies it as its starting
         * server config.
         */
        lateinit var DEFALUT_SERVER_STR:String
    }

    private val logManager: LogManager = LogManager(this)
    // P2P相关
    private var p2pId: String
    private var user = "admin"
    /**
     * Read once at construction, so DEFALUT_SERVER_STR must be assigned before any Device is
     * created, or the lateinit access throws UninitializedPropertyAccessException.
     */
    private var serverConfig: String = DEFALUT_SERVER_STR
    private var checkUser: ReplyCheckUserModel? = null
    // 协程作用域管理
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    // 工具类
    private val requestQueueManager: RequestQueueManager = RequestQueueManager.getInstance()
    private var deviceService: DeviceCommandService = DeviceCommandService(this)
    private val customVideoRecord: CustomVideoRecord = CustomVideoRecord(object :
        CustomVideoRecord.VideoOfControlCallback {
        override fun changeOfStartTakingVideo() {
            logManager.logD("changeOfStartTakingVideo")
        }

        override fun changeOfStopTakingVideo() {
            logManager.logD("changeOfStopTakingVideo")
        }

        override fun changeOfTime(time: String?) {
        }

        override fun changeOfTail(tail: String?) {
            logManager.logD("changeOfTail:$tail")
        }
    })
    // 编辑定时喂食
     suspend fun editFeeder(
        planId: String?,
        weekDays: List<Int>?,
        time: String?,
        weight: Int?,
        repeatType: Int?,
        enabled:Int?
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        // Failures come back as Result.failure instead of being thrown, so callers must check the
        // Result.
        try {
            val response = getDeviceCommandApi().editFeeder(getUser(), getP2PPwd(),planId, weekDays, time, weight, repeatType, enabled).await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    // 删除定时喂食
     suspend fun delFeeder(planId:String?): Result<BaseReplyHeader> = withContext(Dispatchers.IO){
        try {
            val response = getDeviceCommandApi().delFeeder(getUser(),getP2PPwd(),planId).await()
            Result.success(response)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    // 获取设备定时喂食计划
     suspend fun getFeedPlans(): Result<ReplyGetFeedPlansModel> = withContext(Dispatchers.IO){
       try {
           val response = getDeviceCommandApi().getFeedPlans(
               getUser(), getP2PPwd()
           ).await()
           Result.success(response)
       } catch (e: DeviceException) {
           Result.failure(e)
       } catch (e: Exception) {
           Result.failure(e)
       }
    }
    override fun getP2PId(): String = p2pId

    // 更新p2p服务器配置
    fun updateServerConfig(serverConfig: String) {
        // Only later startP2P calls see the new value, so call this before starting the session.
        this.serverConfig = serverConfig
    }
    override fun startP2P() {
        logManager.logD("start p2p serverConfig: " + serverConfig)
        NativeCaller.StartPPPP(p2pId, user, getP2PPwd(), serverConfig, 110)
    }
    override fun stopP2P() {
        logManager.logD("BaseDevice stopP2P")
        NativeCaller.StopPPPP(p2pId)
    }

    // 检查用户
    fun checkUser() {
        // This only sends the check_user request and returns without reading any reply.
        NativeCaller.TransferMessage(
            p2pId, BaseRequestHeader("check_user", 100, user, getP2PPwd()).toJson(), 0
        )
    }

    // 录制手机
    fun startPhoneRecord(type: Int, fileName: String, listener: (CustomVideoRecord.VideoRecordErrorState) -> Unit) {
        customVideoRecord.startRecordVideo(type,fileName)
    }

    fun isPhoneRecording():Boolean = customVideoRecord.isRecordVideo

    fun stopPhoneRecord() = customVideoRecord.stopRecordVideo()

    fun getPhoneRecordDuration():Int = customVideoRecord.getDurationSync()

    /**
     * The order is scope first, then the command service, then the queued requests.
     */
    fun dispose(){
        coroutineScope.coroutineContext.cancel()
        deviceService.dispose()
        // The queue manager comes from getInstance, and this clears all of its requests, not just
        // those of one call.
        requestQueueManager.clearAllRequests("Device disposed")
    }
}
