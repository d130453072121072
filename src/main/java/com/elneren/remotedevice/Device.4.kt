package com.elneren.remotedevice

import com.elneren.remotedevice.cmd.BaseReplyHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend calls that send white light and image rotation/mirror commands on the IO dispatcher.
// Members used here and declared elsewhere in the class:
//   DEFALUT_SERVER_STR: String
//   user: String
//   deviceCommandApi: DeviceCommandApi
//   p2PPwd: String
class Device : DeviceInterface {

    companion object {
        val DEFALUT_SERVER_STR: String
    }

    /**
     * The value is passed to the device unchanged. No range check happens here.
     */
    suspend fun setWhiteLight(value: Int): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            // Every Exception, whether a DeviceException or not, becomes Result.failure, so
            // callers read errors from the Result. Only Throwables that are not Exceptions
            // propagate.
            return@withContext try {
                // Each command sends user and p2PPwd. The await runs inside withContext, so the
                // caller suspends while it waits on Dispatchers.IO.
                val result = deviceCommandApi.setWhiteLight(
                    user,
                    p2PPwd,
                    value
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    // setRotMir modes: 0 resets the orientation, 1 flips horizontally, 2 flips vertically
    suspend fun resetVideoOri(): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // horizontalFlip and verticalFlip repeat this method exactly, changing only this
                // mode argument.
                val result = deviceCommandApi.setRotMir(
                    user,
                    p2PPwd,
                    0
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun horizontalFlip(): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.setRotMir(
                    user,
                    p2PPwd,
                    1
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun verticalFlip(): Result<BaseReplyHeader> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val result = deviceCommandApi.setRotMir(
                    user,
                    p2PPwd,
                    2
                ).await()
                Result.success(result)
            } catch (e: DeviceException) {
                Result.failure(e)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
