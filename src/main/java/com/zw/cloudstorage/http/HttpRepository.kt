/*
 * Wraps this module's network calls: two pay-API queries (current cloud package and order status)
 * and a lookup of the cloud-storage OSS configuration, all made through RetrofitClient. The pay
 * queries run on Dispatchers.IO and return a Result. A non-200 code, missing data or any thrown
 * exception becomes a failed Result holding an HttpException. The OSS lookup throws HttpException
 * instead, and keeps each successful answer in ossConfigMap for the life of this singleton.
 */
package com.zw.cloudstorage.http

import com.elneren.shomecam.core.http.HttpException
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.string.TimeUtil
import javax.inject.Inject
import javax.inject.Singleton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HttpRepository @Inject constructor(
    private val logManager: LogManager,
    private val preferencesUtils: PreferencesUtils,
    private val retrofitClient: RetrofitClient
) {

    /**
     * Cache of OSS configurations keyed by "did-appName-keyName-region". Only successful answers
     * are stored, and nothing in this class removes an entry.
     */
    private val ossConfigMap: MutableMap<String, CloudInfoResponseModel> =
        mutableMapOf<String, CloudInfoResponseModel>()

    /**
     * Returns the whole hours from serverTime, treated as seconds, until endTimeStr, truncated
     * toward zero. An end 5 h 30 min ahead gives 19,800,000 ms and 5. An end 90 minutes past gives
     * -5,400,000 ms and -1. A string not matching the pattern throws, and the method then returns
     * -1.
     */
    fun calculateRemainingHours(serverTime: Long, endTimeStr: String): Long {
        try {
            // endTimeStr is read in the device's default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val endDate = sdf.parse(endTimeStr)

            val currentTime: Long = serverTime * 1000L

            val diffInMillis = endDate.time - Date(currentTime).time
            // Both branches truncate toward zero, so any difference within one hour either side
            // yields 0.
            return if (diffInMillis <= 0) diffInMillis / (1000 * 60 * 60) else (TimeUnit.MILLISECONDS.toHours(
                diffInMillis
            )) // 转换为小时
        } catch (e: Exception) {
            logManager.logE("calculateRemainingHours ${e.message}")
            return -1
        }
    }

    suspend fun queryCloudPackage(deviceId: String): Result<CheckDeviceOrderModel> = withContext(
        Dispatchers.IO
    ) {
        return@withContext try {
            val model =
                retrofitClient.createPayApiService().queryCurrentCloudPackage(deviceId = deviceId)
            // Only code 200 counts as success; a null code is reported as 0.
            if (model.code == 200) {
                model.data?.let {
                    // The hours are narrowed to Int. The model's name slot carries the end time
                    // string, alongside the buy type and cycle days.
                    val remain =
                        calculateRemainingHours(
                            serverTime = it.serverTime,
                            endTimeStr = it.endTime
                        ).toInt()
                    return@withContext Result.success(
                        CheckDeviceOrderModel(
                            name = it.endTime,
                            it.buyType,
                            it.cloudCycleDays,
                            remain
                        )
                    )
                } ?: run {
                    // A 200 response without data is reported as -1005 rather than as a network
                    // error.
                    return@withContext Result.failure(
                        HttpException(
                            code = -1005,
                            message = "查询当前生效订单出错"
                        )
                    )
                }
            } else {
                Result.failure(
                    HttpException(
                        code = model.code ?: 0,
                        message = "网络出了点小问题"
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions from building the service or from the call end here as code 0, with the
            // exception message appended.
            logManager.logE("queryCloudPackage: ${e.message}")
            Result.failure(
                HttpException(
                    code = 0,
                    message = "网络出了点小问题: ${e.message}"
                )
            )
        }
    }

    suspend fun checkOrderStates(orderNo: String): Result<NetworkOrderStatusResponseModel> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val model = retrofitClient.createPayApiService().checkOrderStatus(orderNo = orderNo)
                // Same pattern as queryCloudPackage: 200 with data succeeds, 200 with null data
                // fails as -1006, and any other code passes through.
                if (model.code == 200) {
                    model.data?.let {
                        Result.success(it)
                    } ?: run {
                        Result.failure(
                            HttpException(
                                code = -1006,
                                message = "订单状态返回数据为空"
                            )
                        )
                    }
                } else {
                    Result.failure(
                        HttpException(
                            code = model.code ?: 0,
                            message = "网络出了点小问题"
                        )
                    )
                }
            } catch (e: Exception) {
                logManager.logE("checkOrderStates: ${e.message}")
                Result.failure(
                    HttpException(
                        code = 0,
                        message = "网络出了点小问题: ${e.message}"
                    )
                )
            }
        }

    /**
     * 获取云存OSS配置
     * @param did 设备did
     * @param appName APP名称
     * @param keyName 秘钥名称
     * @param region 地区
     */
    suspend fun getCloudStorageInfo(
        did: String,
        appName: String,
        keyName: String,
        region: String
    ): CloudInfoResponseModel =
        try {
            // A cache hit returns without any network call.
            ossConfigMap[did + "-" + appName + "-" + keyName + "-" + region]?.let { return@let it }
                ?: run {
                    val service = retrofitClient.createCloudStorageService()
                    val request = CloudInfoRequestModel(did, appName, keyName, region)

                    val response = service.getCloudStorageInfo(request)

                    if (response.isSuccessful) {
                        // A successful HTTP status alone is not enough. A null body or data throws
                        // -76, and the result is cached only once data is present.
                        response.body()?.data?.let { result ->
                            ossConfigMap[did + "-" + appName + "-" + keyName + "-" + region] =
                                result
                            result
                        }
                            ?: throw HttpException(-76, "getCloudInfo失败 返回预料之外的model")
                    } else {
                        throw HttpException(-77, "getCloudInfo失败，状态码：${response.code()}")
                    }
                }
        } catch (e: HttpException) {
            // The -76 and -77 exceptions built above pass through unchanged rather than being
            // rewrapped as -78.
            throw e
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels instead of seeing a
            // -78 error.
            throw e
        } catch (e: Exception) {
            throw HttpException(-78, "getCloudInfo失败 exception：${e.message}")
        }
}
