package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file shows part of the class Device. This part holds the suspend calls that set and delete
// cloud info and start or stop the recorded-picture list, each run on the IO dispatcher.
// Members used here, declared in other parts:
//   private const val DEFALUT_SERVER_STR: String
//   val logManager: LogManager
//   val user: String
//   val deviceCommandApi: DeviceCommandApi
//   val p2PPwd: String
class Device : DeviceInterface {

    companion object {
        /**
         * Gives code outside Device read access to the private DEFALUT_SERVER_STR.
         */
        fun getDEFALUT_SERVER_STR(): String {
            return DEFALUT_SERVER_STR
        }
    }

    /**
     * Any DeviceException or other Exception from the call or its await comes back as
     * Result.failure, never thrown. Null arguments go to the API unchanged.
     */
    suspend fun setCloudInfo(cloudEnd:Long?, cloudBuyType:Int?, cloudCycleDays:Int?, cloudServerInfo:String?, cloudSecret:String?): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        logManager.logD("run setCloudInfo")
        try {
            // Every command sends user and p2PPwd. The await runs on the IO dispatcher, so the
            // caller's thread is not blocked.
            val result: BaseReplyHeader = deviceCommandApi.setCloudInfo(user, p2PPwd, cloudEnd, cloudBuyType, cloudCycleDays, cloudServerInfo, cloudSecret).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteCloudInfo(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result: BaseReplyHeader = deviceCommandApi.delCloudInfo(user, p2PPwd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * ymd is passed through as given, with no format check here.
     */
    suspend fun getRecPicList(ymd:String): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result: BaseReplyHeader = deviceCommandApi.getRecPicList(user, p2PPwd, ymd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun stopRecPicList(ymd:String): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result: BaseReplyHeader = deviceCommandApi.stopRecPicList(user, p2PPwd, ymd).await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
