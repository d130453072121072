package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import com.elneren.remotedevice.cmd.ReplyGetFrameRateMoel
import com.elneren.remotedevice.cmd.ReplyGetTrackModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file is an excerpt of the class Device. It holds the coroutine calls that read and set
// the frame rate and the track, and the companion accessor for the default server string.
// Members used here but declared in the other parts:
//   private const val DEFALUT_SERVER_STR: String
//   val user: String
//   val deviceCommandApi: DeviceCommandApi
//   val p2PPwd: String
class Device :DeviceInterface{

    /**
     * The companion reads out the private DEFALUT_SERVER_STR constant, which is otherwise visible
     * only inside the class.
     */
    companion object {
        /**
         * 获取默认摄像机的地址
         */
        fun getDEFALUT_SERVER_STR(): String = DEFALUT_SERVER_STR
    }
    // 帧率获取与设置

    /**
     * 获取摄像机帧率配置
     */
    @JvmSynthetic
    override suspend fun getFrameRate(): Result<ReplyGetFrameRateMoel> {
        // The command and its await run on Dispatchers.IO, whatever dispatcher the caller is on.
        return withContext(Dispatchers.IO) {
            // Any Exception from the command or its await, DeviceException included, comes back as
            // Result.failure instead of being thrown.
            try {
                val moel =
                    deviceCommandApi.getFrameRate(user, p2PPwd).await()
                return@withContext Result.success(moel)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * 设置摄像机帧率参数
     */
    @JvmSynthetic
    override suspend fun setFrameRate(
        frameRate: Int?,
        nFrameRate: Int?,
        rate: Int?
    ): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Null frameRate, nFrameRate or rate are passed to the command as they are. This
                // method adds no defaults or range checks.
                val moel =
                    deviceCommandApi.setFrameRate(
                        user,
                        p2PPwd,
                        frameRate,
                        nFrameRate,
                        rate
                    ).await()
                return@withContext Result.success(moel)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    // 轨道获取与设置

    /**
     * 获取摄像机的轨道配置
     */
    @JvmSynthetic
    override suspend fun getTrack(): Result<ReplyGetTrackModel> {
        return withContext(Dispatchers.IO) {
            try {
                val model = deviceCommandApi.getTrack(user, p2PPwd).await()
                return@withContext Result.success(model)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * 设置摄像机的轨道配置，随后发送 setLamp 指令（参数 1），返回该指令的应答
     */
    @JvmSynthetic
    override suspend fun setTrack(
        humFrame: Int,
        humTrack: Int
    ): Result<BaseReplyHeader> {
        // The setTrack reply is discarded. setLamp with status 1 is sent only after setTrack's
        // await returns without throwing, so a failed setTrack skips the lamp command and its
        // failure is returned. On success the caller gets the setLamp reply, not the setTrack one.
        val lastRs = withContext(Dispatchers.IO) {
            try {
                deviceCommandApi.setTrack(
                    user,
                    p2PPwd,
                    humFrame,
                    humTrack
                ).await()

                val model = deviceCommandApi.setLamp(user, p2PPwd, status = 1).await()
                return@withContext Result.success(model)
            } catch (e: DeviceException) {
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
        return lastRs
    }
}
