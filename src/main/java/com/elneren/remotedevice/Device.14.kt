package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetCloudInfoModel
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Cloud and record-file commands: each request runs on the IO dispatcher and its
// reply, or any exception raised while waiting for it, is wrapped in a Result.
class Device : DeviceInterface {
    companion object {
        /**
         * Read from the generated BuildConfig, so the value is fixed when the app is built and
         * cannot change at runtime.
         */
        val DEFALUT_SERVER_STR: String = BuildConfig.DEFALUT_SERVER_STR
    }

    suspend fun deleteVideoFile(fileName: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Every exception from await, including coroutine cancellation since it is also an
                // Exception, becomes a failure Result instead of propagating. The other three
                // commands below behave the same way.
                val reply = deviceCommandApi.delRecordFile(user, p2PPwd, fileName).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Sends only the credentials, with no other arguments, and returns just the reply header.
     */
    suspend fun updateCloud(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val reply = deviceCommandApi.devCloudUpdate(user, p2PPwd).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getCloudSupport(): Result<ReplyGetCloudSupportModel> {
        return withContext(Dispatchers.IO) {
            try {
                val reply = deviceCommandApi.getCloudSupport(user, p2PPwd).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getCloudInfo(): Result<ReplyGetCloudInfoModel> {
        return withContext(Dispatchers.IO) {
            try {
                val reply = deviceCommandApi.getCloudInfo(user, p2PPwd).await()
                Result.success(reply)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }


}
