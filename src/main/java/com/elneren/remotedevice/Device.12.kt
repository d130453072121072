package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetAttributeModel
import com.elneren.remotedevice.cmd.ReplyGetDateTimeModel
import com.elneren.remotedevice.cmd.ReplyGetWhiteLightModel
import com.elneren.remotedevice.cmd.RequestGetRecordDayModel
import com.elneren.remotedevice.cmd.RequestGetRecordListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

class Device : DeviceInterface {

    companion object {
        /**
         * Comma-separated list of relay servers, each written as host;port, e.g.
         * "relay1.p2p.example;8000" gives host relay1.p2p.example and port 8000.
         */
        val DEFALUT_SERVER_STR = "relay1.p2p.example;8000,relay2.p2p.example;8000"
    }

    private var user: String? = null

    private var p2pId: String? = null


    /**
     * 设置时间
     */
    suspend fun setDateTime(timeZone: Int, time: Long): Result<BaseReplyHeader> {
        // Runs on the IO dispatcher, so the caller may be on the main thread while the command
        // waits for its reply.
        return withContext(Dispatchers.IO){
            try {
                return@withContext Result.success(getDeviceCommandApi().setDateTime(getUser(), getP2PPwd(),  timeZone, time).await())
            } catch (e: DeviceException) {
                // Every exception, including one thrown by getUser or getP2PPwd, comes back as
                // Result.failure rather than being thrown.
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * 获取时间
     */
    suspend fun getDateTime(): Result<ReplyGetDateTimeModel>  {
        return withContext(Dispatchers.IO){
            try {
                return@withContext Result.success(getDeviceCommandApi().getDateTime(getUser(), getP2PPwd()).await())
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }


    /**
     * 获取设备属性
     */
    suspend fun getAttribute(): Result<ReplyGetAttributeModel> {
        return withContext(Dispatchers.IO){
            try {
                return@withContext Result.success(getDeviceCommandApi().getAttribute(getUser(), getP2PPwd()).await())
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Same pattern as getAttribute, with the result as the block's last expression.
     */
    suspend fun getWhiteLight(): Result<ReplyGetWhiteLightModel>  {
        return withContext(Dispatchers.IO) {
            try {
                val deviceCommandApi = getDeviceCommandApi()
                val await = deviceCommandApi.getWhiteLight(getUser(), getP2PPwd())
                val replyWhiteLightModel = await.await()
                Result.success(replyWhiteLightModel)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Sends the request and returns at once; the reply is not returned from this method.
     */
    fun getRecordDay(year: Int) {
        NativeCaller.TransferMessage(
            p2pId,
            RequestGetRecordDayModel(user, getP2PPwd(), year).toJson(),
            0
        )
    }

    /**
     * Fire-and-forget like getRecordDay; ymd is passed into the request unchanged.
     */
    fun getRecordList(ymd: String) {
        NativeCaller.TransferMessage(
            p2pId,
            RequestGetRecordListModel(user, getP2PPwd(), ymd).toJson(),
            0
        )
    }



}
