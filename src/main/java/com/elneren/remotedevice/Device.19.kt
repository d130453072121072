package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyChangeCloudKeyModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Cloud calls of the device: send cloud settings, test cloud upload,
// clear channel data and change the cloud key through the device command API.
// Each call runs on the IO dispatcher and wraps any failure in a Result.
data class Device(
    private var bleSdk: BleSdk,
    private var host: Host,
    private var deviceDataApi: DeviceDataApi,
    var deviceCommandApi: DeviceCommandApi,
    private var getMediaStreamUrl: ((user: String, pwd: String, host: Host, deviceDataApi: DeviceDataApi) -> Deferred<Result<LiveUrlModel>>)?
)
    : DeviceInterface {

    companion object {

        //默认服务器地址
        val DEFALUT_SERVER_STR = ""
    }

    suspend fun setCloudParms(cloudSwitch: Int,
                              bitStream: Int,
                              cloudUploadType: Int,
                              aovSpace: Int,
                              audioRecord: Int,
                              alarmRecTime: Int,
                              allRecTime: Int)
            : Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            // The try is the value of withContext, so any Exception from building the command or
            // from await() reaches the caller as Result.failure instead of being thrown.
            return@withContext try {
                // All seven settings are Ints passed by position, so a swapped argument still
                // compiles; the order here must match the command API's parameter order.
                val result = deviceCommandApi.setCloudParms(
                    user,
                    p2pPwd,
                    cloudSwitch,
                    bitStream,
                    cloudUploadType,
                    aovSpace,
                    audioRecord,
                    alarmRecTime,
                    allRecTime
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    suspend fun testCloudUpload(cloudUploadType: Int)
            : Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // The device's user and p2pPwd are sent with every command, as in the other cloud
                // calls.
                val result = deviceCommandApi.testCloudUpload(
                    user,
                    p2pPwd,
                    cloudUploadType
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    suspend fun clearChData()
            : Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.clearChData(
                    user,
                    p2pPwd
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }

    suspend fun changeCloudKey()
            : Result<ReplyChangeCloudKeyModel> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // Unlike the other calls, this reply is a ReplyChangeCloudKeyModel rather than a
                // bare BaseReplyHeader.
                val result = deviceCommandApi.changeCloudKey(
                    user,
                    p2pPwd
                ).await()
                Result.success(result)
            } catch (de: DeviceException) {
                Result.failure(de)
            } catch (e:Exception){
                Result.failure(e)
            }
        }
    }
}
