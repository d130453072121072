package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetRecordParamModel
import com.elneren.remotedevice.cmd.ReplyGetWifiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Device(private val p2pID: String) : DeviceInterface {
    /**
     * Get record param
     */
    suspend fun getRecordParam(): Result<ReplyGetRecordParamModel> = withContext(Dispatchers.IO) {
        // Errors never propagate to the caller: a DeviceException or any other Exception from the
        // call or from await() comes back as Result.failure.
        try {
            Result.success(deviceCommandApi.getRecordParam(user, p2pPwd).await())
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Set record param
     */
    suspend fun setRecordParam(recordcov : Int? = null, record_time: Int? = null, videoRecord: Int? = null, recordAudio: Int? = null, bitStream: Int? = null) : Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            Result.success(deviceCommandApi.setRecordParam(user, p2pPwd, recordcov, record_time, videoRecord, recordAudio, bitStream).await())
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Format SD Card.
     */
    suspend fun formatSd() : Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        try {
            val result = deviceCommandApi.formatSd(user, p2pPwd, 1).await()
            Result.success(result)
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Get Wi-Fi settings
     */
    suspend fun getWifi() : Result<ReplyGetWifiModel> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi.getWifi(user, p2pPwd).await()
            Result.success(result)
        }catch (e: DeviceException) {
            Result.failure(e)
        }catch (e: Exception) {
            Result.failure(e)
        }
    }
    companion object {

        val DEFALUT_SERVER_STR = "EFGBFFBJKDJDGDJPEAHKFOEFHBAHGCMFHIFAEDEJDEBBHMNGHIAHFECMAJFHBGPLJHNLKPEOHNEIFBDHLENPNCPBJCFMNFBMGCCLNJBGKBNPGFMNKEIDAAAOJDPNDJJNANFFPPGBLJKCDPADGOHDIKFMNGPEEGEF"
    }
}
