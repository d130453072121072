package com.elneren.shomecam.core.http

import com.elneren.shomecam.http.ServerBaseResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The SDK's endpoints. Each is called on the Retrofit of its own base URL (see RetrofitClient):
 * getAppInfo on the JSON server, getSvrConfig on the P2P server, getOtaInfo on the OTA server,
 * postTracking on the base server.
 */
interface ApiService {
    @GET("app_vi365.txt")
    suspend fun getAppInfo(): AppInfo

    @POST("/api/v1/svr/config")
    suspend fun getSvrConfig(@Body model: SvrConfigRequestModel): ServerBaseResponseModel<SvrConfigResponseModel?>

    @GET("/api/v1/ota/info")
    suspend fun getOtaInfo(
        @Query("deviceId") deviceId: String,
        @Query("productName") productName: String
    ): ServerBaseResponseModel<NetworkGetOtaInfoModel?>

    @POST("/api/v1/tracking")
    suspend fun postTracking(@Body model: RequestTrackingModel): ServerBaseResponseModel<Any?>
}
