package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetAlarmModel
import com.elneren.remotedevice.cmd.ReplyGetSdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Device : DeviceInterface {
    suspend fun apSetStaPwd(newPwd: String, appCom: String): Result<BaseReplyHeader> {
        // await() runs on the IO dispatcher, so a blocking device round trip does not hold the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.apSetStaPwd(user, p2PPwd, newPwd, appCom).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getAlarm(): Result<ReplyGetAlarmModel> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.getAlarm(user, p2PPwd).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Every PIR field defaults to null and is passed to setAlarm unchanged, so callers can set any
     * subset.
     */
    suspend fun setAlarm(
        pirenable: Int? = null,
        pirsensitive: Int? = null,
        pirdelaytime: Int? = null,
        pirPush: Int? = null,
        pirvideotime: Int? = null
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.setAlarm(
                    user, p2PPwd, pirenable, pirsensitive, pirdelaytime, pirPush, pirvideotime
                ).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getSd(): Result<ReplyGetSdModel> {
        return withContext(Dispatchers.IO) {
            // Logged before the request, so it appears even when the call fails.
            logManager.logD("getSd: ")
            try {
                val model = deviceCommandApi.getSd(user, p2PPwd).await()
                Result.success(model)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    companion object {

        val DEFALUT_SERVER_STR = "YOUR_P2P_SERVER_STRING"
    }
}
