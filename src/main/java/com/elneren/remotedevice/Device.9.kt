package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file shows part of the Device class. This part holds the PTZ control commands,
// which send a command on the IO dispatcher and return its reply header or the failure.
// Used here, declared in other parts:
//   val user: String
//   val deviceCommandApi: DeviceCommandApi
//   val p2PPwd: String
class Device : DeviceInterface {

    companion object {
        val DEFALUT_SERVER_STR: String
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 停止信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlUpStop(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            // The command and its await run on Dispatchers.IO, not on the caller's dispatcher.
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 0, 1)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            // Both catch branches wrap the exception unchanged, so a DeviceException reaches the
            // caller inside the failure rather than being thrown.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 下 信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlDown(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 0, 2)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 点下 一步 信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlDownOneStep(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Differs from ptzControlDown only in the third argument, 1 instead of 0; the
            // direction code 2 stays the same.
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 1, 2)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发送 ptz_control 命令（移动设备）
     * UI发 停止信号
     * @return 返回通用的设备响应结果，如果失败则返回异常。
     */
    suspend fun ptzControlDownStop(): Result<BaseReplyHeader> = withContext(Dispatchers.IO) {
        return@withContext try {
            // Sends direction code 3, while ptzControlUpStop sends 1, so the two stop calls are
            // not interchangeable.
            val result = deviceCommandApi
                .ptzControl(user, p2PPwd, 0, 3)
                .await()
            Result.success(result)
        } catch (e: DeviceException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
