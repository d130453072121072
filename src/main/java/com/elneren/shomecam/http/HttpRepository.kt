/*
 * Wraps the backend API calls made through Retrofit, running each on the IO dispatcher. The two
 * list queries return cold Flows that turn any failure, including a non-200 body code, into one
 * empty list, so collectors only receive data. The payment, purchase-verification and prefix calls
 * are suspend functions that return the body's data or throw HttpException with a per-call
 * negative code. Every invocation builds a fresh ApiService from the general, pay or prefix
 * Retrofit instance, and the calls share no state.
 */
package com.elneren.shomecam.http

import com.elneren.shomecam.core.http.HttpException
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class HttpRepository @Inject constructor(
    private val logManager: LogManager,
    private val retrofitClient: RetrofitClient,
    private val preferencesUtils: PreferencesUtils,
) {
    @Volatile
    private var cachedAppInfo: Map<String, Any>? = null

    /**
     * The request runs again for each collector. A body with code 500 throws HttpException(500). A
     * body with no code compares as null != 200 and throws with -68. In both cases the catch below
     * turns the error into an empty list.
     */
    fun getCustomerService(): Flow<List<CustomerServiceResponseModel>> = flow {
        val responseData = retrofitClient.getGeneralRetrofitInstance().create(ApiService::class.java).getCustomerService()
        if (responseData.code != 200) {
            throw HttpException(
                code = responseData.code ?: -68,
                message = "getCustomerService出了点小问题"
            )
        }
        // A 200 body without data is emitted as an empty list rather than treated as an error.
        val data = responseData.data ?: emptyList()
        emit(data)

    }.catch {
        // Catches errors from the request and from the code check, so collectors see a failure
        // exactly as they would see an empty server list.
        emit(emptyList())
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same pattern as getCustomerService, with -69 used when the body has no code.
     */
    fun getShareMomentsModels(): Flow<List<GetShareMomentsModel>> = flow {
        val responseData = retrofitClient.getGeneralRetrofitInstance().create(ApiService::class.java).getShareMomentsModels()
        if (responseData.code != 200) {
            throw HttpException(
                code = responseData.code ?: -69,
                message = "getShareMomentsModels出了点小问题"
            )
        }
        val data = responseData.data ?: emptyList()
        emit(data)

    }.catch {
        emit(emptyList())
    }.flowOn(Dispatchers.IO)

    /**
     * 微信支付请求
     */
    suspend fun wxPay(
        deviceId: String,
        spuId: String,
        supplier: String,
        userId: String
    ): NetworkWxPayModel = withContext(Dispatchers.IO) {
        // The catch covers the whole block, so a failed request, a non-200 code and null data all
        // reach the caller as HttpException(-71). The inner -72 is replaced before it leaves.
        try {
            val responseData = retrofitClient.getPayRetrofitInstance()
                .create(ApiService::class.java)
                .wxPay(deviceId, spuId, supplier, userId)
            if (responseData.code != 200) {
                throw HttpException(-71, "微信支付请求失败")
            }
            responseData.data ?: throw HttpException(-72, "微信支付请求 Response data is null")
        } catch (e: Exception) {
            throw HttpException(-71, "微信支付请求失败")
        }
    }

    /**
     * 支付宝支付请求
     */
    suspend fun aliPay(
        deviceId: String,
        spuId: String,
        supplier: String,
        userId: String
    ): NetworkAliPayModel = withContext(Dispatchers.IO) {
        // As in wxPay, every failure reaches the caller as HttpException(-70).
        try {
            val responseData = retrofitClient.getPayRetrofitInstance()
                .create(ApiService::class.java)
                .aliPay(deviceId, spuId, supplier, userId)
            if (responseData.code != 200) {
                throw HttpException(-70, "支付宝请求失败")
            }
            responseData.data ?: throw HttpException(-72, "支付宝请求 Response data is null")
        } catch (e: Exception) {
            throw HttpException(-70, "支付宝请求失败")
        }
    }

    /**
     * Google支付请求
     */
    suspend fun googlePay(
        deviceId: String,
        spuId: String,
        supplier: String,
        userId: String
    ): NetworkGooglePayModel = withContext(Dispatchers.IO) {
        // Every failure, including null data, reaches the caller as HttpException(-82).
        try {
            val responseData = retrofitClient.getPayRetrofitInstance()
                .create(ApiService::class.java)
                .googlePay(deviceId, spuId, supplier, userId)
            if (responseData.code != 200) {
                throw HttpException(-82, "google pay请求失败")
            }
            responseData.data ?: throw HttpException(-72, "google pay请求 Response data is null")
        } catch (e: Exception) {
            throw HttpException(-82, "google pay请求失败")
        }
    }

    /**
     * 支付校验请求
     */
    suspend fun verifyPurchase(
        purchaseToken: String,
        productId: String,
        orderNo: String
    ): NetworkVerifyPurchaseModel = withContext(Dispatchers.IO) {
        // Every failure, including null data, reaches the caller as HttpException(-83).
        try {
            val responseData = retrofitClient.getPayRetrofitInstance()
                .create(ApiService::class.java)
                .verifyPurchase(purchaseToken, productId, orderNo)
            if (responseData.code != 200) {
                throw HttpException(-83, "verifyPurchase请求失败")
            }
            responseData.data ?: throw HttpException(-72, "verifyPurchase Response data is null")
        } catch (e: Exception) {
            throw HttpException(-83, "verifyPurchase请求失败")
        }
    }

    /**
     * 通过app name获取支持的前缀
     */
    suspend fun getPrefixByAppName(appName: String): NetworkPrefixModel = withContext(Dispatchers.IO) {
        // Uses the prefix Retrofit instance. Every failure reaches the caller as
        // HttpException(-86), which replaces the -85 and -84 thrown inside.
        try {
            val responseData = retrofitClient.getPrefixRetrofitInstance()
                .create(ApiService::class.java)
                .getSupportPrefix(appName)
            if (responseData.code != 200) {
                throw HttpException(-85, "getPrefixByAppName请求失败")
            }
            responseData.data ?: throw HttpException(-84, "getPrefixByAppName Response data is null")
        } catch (e: Exception) {
            throw HttpException(-86, "getPrefixByAppName请求失败")
        }
    }
}
