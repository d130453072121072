package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetCloudParmsModel
import com.elneren.remotedevice.cmd.ReplyGetShareUsersModel
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * Share-user, cloud-parameter and P2P password handling of a device; the
 * device commands run on the IO dispatcher.
 */
class Device : DeviceInterface {
    private var p2pId: String = ""
    private var pwd: String = ""
    private val logManager = LogManager(this)

    suspend fun getShareUsers(): Result<ReplyGetShareUsersModel> {
        // The await runs on the IO dispatcher, and any Exception, DeviceException included, comes
        // back as Result.failure, so callers check the result instead of catching.
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.getShareUsers(user, p2PPwd).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    suspend fun delShareUsers(delUser: String): Result<ReplyGetShareUsersModel> {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.delShareUsers(user, p2PPwd, delUser).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    suspend fun editShareUsers(
        shareUser: String,
        shareName: String,
        shareUserAuth: Int
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // shareUserAuth is passed through unchanged, with no range check here.
                Result.success(deviceCommandApi.editShareUsers(user, p2PPwd, shareUser, shareName, shareUserAuth).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }

    fun refreshP2PPwd() {
        // Only the ID is logged; the password stays out of the log.
        logManager.logD("p2pId: $p2pId")
        // Unlike the share and cloud calls, this native call runs on the caller's thread with no
        // dispatcher switch, and nothing here catches what it throws.
        NativeCaller.EditAdminPPPPPwd(p2pId, pwd)
    }

    suspend fun getCloudParms(): Result<ReplyGetCloudParmsModel> {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(deviceCommandApi.getCloudParms(user, p2PPwd).await())
            } catch (ex: DeviceException) {
                Result.failure(ex)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }
}
