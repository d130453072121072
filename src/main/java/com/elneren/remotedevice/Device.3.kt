package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetParamsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Device(
    val user: String,
    val p2PPwd: String,
) :
    DeviceInterface {
    companion object {
 
        val DEFALUT_SERVER_STR = "";
    }
 
    /**开灯*/
    suspend fun openLamp(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        // The command is awaited on Dispatchers.IO, and every exception it throws is returned as a
        // failed Result, so callers check the Result instead of catching.
        try {
            // Value 1 switches the lamp on; closeLamp sends 0 through the same call.
            Result.success(deviceCommandApi.setLamp(user, p2PPwd, 1).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
 
    /**关灯*/
    suspend fun closeLamp(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.setLamp(user, p2PPwd, 0).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
 
    /**手动设置icut对应值*/
    suspend fun setIcut(value: Int): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.setIcut(user, p2PPwd, value).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
 
    /**获取icut对应值*/
    suspend fun getIcut(): Result<ReplyGetParamsModel> = withContext(Dispatchers.IO) {
        try {
            // This returns the whole parameter reply, so callers read the icut value from it.
            Result.success(deviceCommandApi.getParms(user, p2PPwd).await())
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
