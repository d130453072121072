package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.BaseRequestHeader
import com.elneren.remotedevice.cmd.RequestCheckOtaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

class Device : DeviceInterface {

    private var user: String

    private var p2pId: String

    /**
     * No exception escapes this method. Any Exception, DeviceException included, comes back as
     * Result.failure.
     */
    suspend fun endTalk(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = getDeviceCommandApi().talkSend(
                        getUser(), getP2PPwd(), 0).await()
                // This line runs only after talkSend returns. If that call throws, native talk is
                // not stopped and the failure is returned.
                NativeCaller.PPPPStopTalk(getP2PId())
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }

    /**
     * The reply is not read here, so this returns without waiting for the device to answer.
     */
    fun getVol() {
        NativeCaller.TransferMessage(p2pId, BaseRequestHeader("get_vol",
                0x86, user, getP2PPwd()).toJson(), 0)
    }

    /**
     * The reply is not read here either. The request carries the stored user and P2P password
     * along with the given paths and type.
     */
    fun checkOta(md5_path: String, bin_path: String, otaType: Int) {
        NativeCaller.TransferMessage(p2pId, RequestCheckOtaModel(user, getP2PPwd(), md5_path, bin_path, otaType).toJson(), 0)
    }

    /**
     * Runs on Dispatchers.IO so the await does not occupy the caller's thread. stopDownload is the
     * same but passes 0 where this passes 1.
     */
    suspend fun startDownload(fileName: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = getDeviceCommandApi().startDownload(
                        getUser(), getP2PPwd(), 1, fileName).await()
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }

    suspend fun stopDownload(fileName: String): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = getDeviceCommandApi().stopDownload(
                        getUser(), getP2PPwd(), 0, fileName).await()
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }

    suspend fun addShareUsers(shareName: String, shareUser: String, sharePwd: String
                              , shareAuth: Int, createTime: Long): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = getDeviceCommandApi().addShareUsers(getUser(), getP2PPwd(), shareName
                        , shareUser, sharePwd, shareAuth, createTime).await()
                return@withContext Result.success(result)
            } catch (ex: DeviceException) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            } catch (ex: Exception) {
                return@withContext Result.failure<BaseReplyHeader>(ex)
            }
        }
    }

}
