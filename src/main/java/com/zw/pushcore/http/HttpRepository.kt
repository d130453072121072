/*
 * Runs the push-service calls on the IO dispatcher. Each call builds a fresh Retrofit ApiService
 * for the given base URL on top of one lazily created HttpClient. loginAndRegisterPush chains
 * login, device add and app registration, and stores the login result in signMap under the p2pId.
 * deregisterDevice later looks up a sign by app_id, so it reaches the server only once signMap
 * holds an entry for that key. A response counts as successful when its status contains "ok", and
 * every failure reaches the caller as an HttpException.
 */
package com.zw.pushcore.http

import com.elneren.shomecam.core.http.HttpClient
import com.elneren.shomecam.core.http.HttpException
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class HttpRepository @Inject constructor(
    private val logManager: LogManager
) {

    /**
     * The wrapper is built on first use with the LogManager, and every createApiService call takes
     * its client from this single instance.
     */
    private val httpClient by lazy { HttpClient(logManager) }

    /**
     * Maps an id to the sign returned by login. It is written under registerAppModel.p2pId and
     * read under model.app_id, so the two ids must match for deregistration to proceed. This class
     * only adds or overwrites entries and never removes them.
     */
    val signMap = HashMap<String, String>()

    /**
     * 创建API服务
     */
    private fun createApiService(baseUrl: String): ApiService {
        // Because the ApiService paths begin with "/", Retrofit resolves them against the host
        // root, so any path segment in baseUrl is dropped.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }


    suspend fun loginAndRegisterPush(
        url: String,
        loginModel: NetworkLoginPushRequestModel,
        addModel: NetworkDevAddCyPushRequestModel,
        registerAppModel: NetworkRegisterAppRequestModel
    ): NetworkRegisterAppResponseModel {
        return withContext(Dispatchers.IO) {
            try {
                val apiService = createApiService(url)
                val loginPushResponse = apiService.loginPush(loginModel)
                // Uses contains rather than equality, so any status string containing "ok" passes.
                // A failed login throws code -1101 with a generic message instead of the server's
                // result.
                if (loginPushResponse.status.contains("ok")) {
                    val sign = loginPushResponse.result
                    // The sign is stored before the next two steps, so it stays in signMap even if
                    // device add or registration then fails.
                    signMap[registerAppModel.p2pId] = sign
                    val devAddCyPushResponse =
                        apiService.addDevPush(sign, addModel)
                    if (devAddCyPushResponse.status.contains("ok")) {
                        val registerAppResponse =
                            apiService.registerApp(sign, registerAppModel)
                        if (registerAppResponse.status.contains("ok")) {
                            return@withContext registerAppResponse
                        } else {
                            throw HttpException(
                                0,
                                "注册应用失败: ${registerAppResponse.result}"
                            )
                        }
                    } else {
                        throw HttpException(
                            0,
                            "添加设备失败: ${devAddCyPushResponse.result}"
                        )
                    }
                } else {
                    throw HttpException(
                        -1101,
                        "网络出了点小问题"
                    )
                }
            } catch (e: Exception) {
                // HttpExceptions thrown above pass through unchanged. Any other exception, such as
                // an I/O error or a JSON parse failure, is wrapped with code 0 and its message.
                throw if (e is HttpException) {
                    e
                } else {
                    HttpException(
                        0,
                        "网络出了点小问题: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Performs only the device-add step with a sign the caller already holds, and it leaves
     * signMap untouched.
     */
    suspend fun devAddPush(
        url: String,
        sign: String,
        model: NetworkDevAddCyPushRequestModel
    ): NetworkDevAddCyPushResponseModel {
        return withContext(Dispatchers.IO) {//切换到IO线程
            try {
                val apiService = createApiService(url)
                val devAddCyPushResponse =
                    apiService.addDevPush(sign, model)
                if (devAddCyPushResponse.status.contains("ok")) {
                    return@withContext devAddCyPushResponse
                } else {
                    throw HttpException(
                        0,
                        "添加设备失败: ${devAddCyPushResponse.result}"
                    )
                }
            } catch (e: Exception) {
                throw if (e is HttpException) {
                    e
                } else {
                    HttpException(
                        0,
                        "网络出了点小问题: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Performs only the registration step with a caller-supplied sign, and it does not update
     * signMap.
     */
    suspend fun registerApp(
        url: String,
        sign: String,
        model: NetworkRegisterAppRequestModel
    ): NetworkRegisterAppResponseModel {

        return withContext(Dispatchers.IO) {
            try {
                val apiService = createApiService(url)
                val registerAppResponse =
                    apiService.registerApp(sign, model)

                if (registerAppResponse.status.contains("ok")) {
                    return@withContext registerAppResponse
                } else {
                    throw HttpException(
                        0,
                        "注册应用失败: ${registerAppResponse.result}"
                    )
                }
            } catch (e: Exception) {
                throw if (e is HttpException) {
                    e
                } else {
                    HttpException(
                        0,
                        "网络出了点小问题: ${e.message}"
                    )
                }
            }
        }
    }


    /**
     * Returns silently without sending any request when signMap has no entry for model.app_id. It
     * throws only when a request is sent and fails.
     */
    suspend fun deregisterDevice(
        url: String,
        model: NetworkDeregisterPushRequestModel
    ) {
        return withContext(Dispatchers.IO) {
            try {
                val apiService = createApiService(url)
                //获取签名
                val sign = signMap[model.app_id] ?: ""
                if (sign.isEmpty()) {
                    return@withContext
                }
                val deregisterPushResponse =
                    apiService.deregisterPush(sign, model)

                if (deregisterPushResponse.status.contains("ok")) {
                    return@withContext
                } else {
                    throw HttpException(
                        0,
                        "注销设备推送失败: ${deregisterPushResponse.result}"
                    )
                }
            } catch (e: Exception) {
                throw if (e is HttpException) {
                    e
                } else {
                    HttpException(
                        0,
                        "网络出了点小问题: ${e.message}"
                    )
                }
            }
        }
    }
}
