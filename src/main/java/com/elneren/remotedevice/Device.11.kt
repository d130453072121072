package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The remote PTZ and date-time commands. Each one sends its request on the IO
 * dispatcher and returns the reply header wrapped in a Result.
 */
class Device : DeviceInterface {
    companion object {
        val DEFALUT_SERVER_STR: String = RetrofitManager._169SERVER
    }

    /**
     * Any exception from the request or from await() comes back as Result.failure instead of being
     * thrown, so callers must check the Result.
     */
    suspend fun ptzControlRightOneStep(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            // start is 1 here and 0 in ptzControlRightStop, and each call sends its own ptzCmd
            // value.
            val start = 1
            return@withContext deviceCommandApi.ptzControl(user = user, pwd = p2PPwd, start = start, ptzCmd = 6).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun ptzControlRightStop(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val start = 0
            return@withContext deviceCommandApi.ptzControl(user = user, pwd = p2PPwd, start = start, ptzCmd = 7).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    suspend fun ptzControlReset(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val start = 1
            return@withContext deviceCommandApi.ptzControl(user = user, pwd = p2PPwd, start = start, ptzCmd = 132).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

    /**
     * The arguments are forwarded to the device unchanged, with no range or format check here, so
     * a bad value shows up only in the reply or as a failure.
     */
    suspend fun setDateTime(
        ntpSwitch: Int,
        dstSwitch: Int,
        timeZone: Int,
        time: Int,
        ntpServer: String
    ): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            return@withContext deviceCommandApi.setDateTime(
                user = user, pwd = p2PPwd, ntpSwitch = ntpSwitch, dstSwitch = dstSwitch, timeZone = timeZone, time
                = time, ntpServer = ntpServer).await().let {
                Result.success(it)
            }
        } catch (e: DeviceException) {
            return@withContext Result.failure(e)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }


}
