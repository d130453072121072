/*
 * Declares the suspending Retrofit POST calls to the push service. Every call except login sends a
 * sign string as the Authorization header.
 */
package com.zw.pushcore.http

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 网络请求接口
 */
interface ApiService {

    /**
     * 登录推送服务，返回的 result 用作后续请求的签名
     * @param model 登录请求参数
     * @return 登录响应
     */
    @POST("/push/login")
    suspend fun loginPush(@Body model: NetworkLoginPushRequestModel): NetworkLoginPushResponseModel

    @POST("/push/dev/add")
    suspend fun addDevPush(
        @Header("Authorization") sign: String,
        @Body model: NetworkDevAddCyPushRequestModel
    ): NetworkDevAddCyPushResponseModel

    @POST("/api/v2/app")
    suspend fun registerApp(
        @Header("Authorization") sign: String,
        @Body model: NetworkRegisterAppRequestModel
    ): NetworkRegisterAppResponseModel

    /**
     * The deregistration response is parsed into the login response type, and callers read only
     * its status and result fields.
     */
    @POST("/message/app/appid")
    suspend fun deregisterPush(
        @Header("Authorization") sign: String,
        @Body model: NetworkDeregisterPushRequestModel
    ): NetworkLoginPushResponseModel
}
