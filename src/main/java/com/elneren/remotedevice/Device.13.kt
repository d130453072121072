package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Device : DeviceInterface {
    companion object {
        fun getDEFALUT_SERVER_STR(): String = DEFALUT_SERVER_STR
    }

    suspend fun startVideoFiles(
        start_time: Int?,
        wsec: Int?,
        filename: String?,
        audio: Int?,
        suspend: Int?,
    ): Result<BaseReplyHeader> {
        // Runs on the IO dispatcher, and errors come back as Result.failure rather than being
        // thrown to the caller.
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.startVideoFiles(
                    user, p2PPwd, start_time, wsec, filename, audio, suspend,
                ).await()
                // Set only after the start command succeeds; if await throws, no decoder thread is
                // opened and the receiver stays unchanged.
                DeviceMessageManager.videoTransNewDecoderInterface = this@Device
                openDecoderThread()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun stopVideoFiles(): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Decoding is torn down before the stop command is sent, so it stays closed even
                // when that command fails.
                DeviceMessageManager.videoTransNewDecoderInterface = null
                closeDecoderThread()
                logManager.logD("DeviceMessageManager.videoTransNewDecoderInterface = null")
                val result = deviceCommandApi.stopVideoFiles(
                    user, p2PPwd,
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    // Resumes playback of a video file: startVideoFiles with suspend = 0
    suspend fun replayVideoFiles(fileName: String?): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                // Only sends the command; the receiver and decoder thread set up by
                // startVideoFiles are left as they are.
                val result = deviceCommandApi.startVideoFiles(
                    user, p2PPwd, filename = fileName, suspend = 0,
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    // Pauses playback of a video file: startVideoFiles with suspend = 1
    suspend fun pauseVideoFiles(fileName: String?): Result<BaseReplyHeader> {
        return withContext(Dispatchers.IO) {
            try {
                val result = deviceCommandApi.startVideoFiles(
                    user, p2PPwd, filename = fileName, suspend = 1,
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
