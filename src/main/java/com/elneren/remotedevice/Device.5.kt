package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Device : DeviceInterface {

    companion object

    /**
     * Runs on Dispatchers.IO so the blocking await() stays off the caller's thread. Every
     * exception comes back as Result.failure instead of being thrown.
     */
    suspend fun horizontalVerticalFlip(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result = deviceCommandApi.setRotMir(user,p2PPwd,3).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same pattern as horizontalVerticalFlip: runs on the IO dispatcher and wraps failures in
     * Result.
     */
    suspend fun controlReboot(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {

            val result =  deviceCommandApi.reboot(user,p2PPwd,1).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun controlReset(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {

            val result =  deviceCommandApi.reset(user,p2PPwd,1).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * p2PPwd is not updated here, so later calls still send the old value.
     */
    suspend fun editUser(newPwd:String): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {

            val result =  deviceCommandApi.editUser(user,p2PPwd, newPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
