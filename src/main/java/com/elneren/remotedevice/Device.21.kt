package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetIdSvrModel
import com.elneren.remotedevice.cmd.ReplyGetRestartTimeModel
import com.elneren.remotedevice.cmd.ReplySetIdSvrModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Device : DeviceInterface {

    companion object {
        /**
         * Callers can read this value without a Device instance.
         */
        fun getDEFALUT_SERVER_STR(): String {
            return DEFALUT_SERVER_STR
        }
    }

    /**
     * The await runs on the IO dispatcher, with user and p2PPwd sent on each command.
     */
    suspend fun getRestartTime(): Result<ReplyGetRestartTimeModel> = withContext(Dispatchers.IO) {
        try {
            val result = deviceCommandApi.getRestartTime(user, p2PPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 设置间隔重启
     * @param restartTime 设置重启时间
     * @param restartCycle 设置重启周期
     * @return 返回操作响应数据
     */
    suspend fun setRestartTime(restartTime: Int? = null, restartCycle: Int? = null): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Null values go through as given; the command is sent even when both are null.
                val result = deviceCommandApi.setRestartTime(user, p2PPwd,
                    restartTime = restartTime, restartCycle = restartCycle
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * 修改设备的id和服务器地址信息
     * @param p2pId 设备的id
     * @param p2pSvr 登录服务器地址
     * @param loginSvr 搜索服务器地址
     * @param pushSvr 推送服务器地址
     * @return 返回操作响应数据
     */
    suspend fun setIdSvr(p2pId: String? = null, p2pSvr: String? = null, loginSvr: String? = null, pushSvr: String? = null): Result<ReplySetIdSvrModel> {
        return withContext(Dispatchers.IO) {
            try {
                // Arguments are passed by name, so pushSvr and loginSvr land in the right fields
                // though listed here in another order.
                val result = deviceCommandApi.setIdSvr(user, p2PPwd,
                    p2pId = p2pId, p2pSvr = p2pSvr, pushSvr = pushSvr, loginSvr = loginSvr).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getIdSvr(): Result<ReplyGetIdSvrModel> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.getIdSvr(user, p2PPwd).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
