/*
 * Wraps the ApiService endpoints, each on its own Retrofit instance from RetrofitClient, in
 * suspend calls that run on Dispatchers.IO. Every call goes through request, which logs failures
 * and converts them. Responses with an envelope go through unwrap, which checks the server code
 * and data before the payload is returned. Cancellation passes through unchanged, so cancelling a
 * caller's coroutine still stops the call.
 */
package com.elneren.shomecam.core.http

import com.elneren.shomecam.core.http.RequestTrackingModel.TrackingEventData
import com.elneren.shomecam.core.http.RequestTrackingModel.TrackingEventType
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.http.ServerBaseResponseModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every failure reaches the caller as HttpException: a non-200 envelope keeps the server's code,
 * a 200 envelope without data gives -60, and any other error (I/O, parsing) gives 0.
 */
@Singleton
class HttpRepository @Inject constructor(
    private val logManager: LogManager,
    private val retrofitClient: RetrofitClient
) {

    /**
     * The app info file has no envelope, so only I/O or parsing errors can fail this call, and
     * they arrive as code 0.
     */
    suspend fun getAppInfo(): AppInfo = request("getAppInfo") {
        retrofitClient.getJsonRetrofitInstance().create(ApiService::class.java).getAppInfo()
    }

    suspend fun getSvrConfig(appName: String, deviceId: String, region: String): SvrConfigResponseModel =
        request("getSvrConfig") {
            retrofitClient.getP2pServerRetrofitInstance().create(ApiService::class.java)
                .getSvrConfig(SvrConfigRequestModel(appName, deviceId, region)).unwrap("getSvrConfig")
        }

    suspend fun getOtaInfo(deviceId: String, productName: String): NetworkGetOtaInfoModel =
        request("getOtaInfo") {
            retrofitClient.getOtaRetrofitInstance().create(ApiService::class.java)
                .getOtaInfo(deviceId, productName).unwrap("getOtaInfo")
        }

    suspend fun postTracking(
        androidId: String,
        userId: String,
        phone: String,
        email: String,
        packageName: String,
        appName: String,
        appVersion: String,
        channel: String,
        devices: String,
        eventType: TrackingEventType,
        phoneModel: String,
        osName: String,
        osVersion: String,
        carrier: String,
        network: String,
        language: String,
        region: String,
        eventId: String,
        eventData: TrackingEventData
    ) {
        val model = RequestTrackingModel(
            androidId, userId, phone, email, packageName, appName, appVersion, channel, devices,
            eventType, phoneModel, osName, osVersion, carrier, network, language, region, eventId,
            eventData
        )
        request("postTracking") {
            val response = retrofitClient.getRetrofitInstance().create(ApiService::class.java)
                .postTracking(model)
            // Tracking has no payload to unwrap, so only the code is checked; a missing code maps
            // to 0.
            if (response.code != 200) {
                throw HttpException(response.code ?: 0, "postTracking: ${response.msg}")
            }
        }
    }

    private fun <T> ServerBaseResponseModel<T?>.unwrap(name: String): T {
        // Example: code 500 with msg "busy" throws HttpException(500, "getOtaInfo: busy"); a null
        // code throws with 0.
        if (code != 200) throw HttpException(code ?: 0, "$name: $msg")
        // A 200 envelope whose data is null throws with -60, so callers always get a non-null
        // payload.
        return data ?: throw HttpException(-60, "$name: no data")
    }

    private suspend fun <T> request(name: String, block: suspend () -> T): T =
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: HttpException) {
                logManager.logE("$name: ${e.code} ${e.message}")
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logManager.logE("$name: ${e.message}")
                throw HttpException(0, "$name: ${e.message}")
            }
        }
}
