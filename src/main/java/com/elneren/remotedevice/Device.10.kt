package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * PTZ control commands of the Device class. Each sends one control code on the
 * IO dispatcher and returns the reply header wrapped in a Result.
 *
 * Members used here, declared in other parts:
 *   val user: String
 *   val deviceCommandApi: DeviceCommandApi
 *   val p2PPwd: String
 */
class Device : DeviceInterface {

    companion object {
        /**
         * Five newline-separated fields in one string, one per line.
         */
        val DEFALUT_SERVER_STR = "192.168.50.1:1\nAF18A\nYOUR_USER\nYOUR_P2P_PASSWORD\nYOUR_ESEE_ID"
    }

    suspend fun ptzControlLeft(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // The pair (0, 4) is shared with ptzControlLeftOneStep, which differs only in the
                // first argument.
                val r = deviceCommandApi.ptzControl(user, p2PPwd, 0, 4).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                // CancellationException is also an Exception, so a cancelled await comes back here
                // as a failure rather than propagating.
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlLeftOneStep(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r =
                    deviceCommandApi.ptzControl(user, p2PPwd, 1, 4).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlLeftStop(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r =
                    deviceCommandApi.ptzControl(user, p2PPwd, 0, 5).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun ptzControlRight(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val r =
                    deviceCommandApi.ptzControl(user, p2PPwd, 0, 6).await()
                Result.success(r)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
