/*
 * Declares the HTTP endpoints as suspend functions for Retrofit to implement: one raw map read, a
 * prefix lookup by app name, two list reads, and four form-encoded POSTs that create or verify
 * payment orders. Every call except getAppInfo returns a ServerBaseResponseModel whose data holds
 * the typed payload. Which host a call reaches depends on the Retrofit instance that creates this
 * service.
 */
package com.elneren.shomecam.http

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. The
     * slash-prefixed paths below replace that path and keep only the host. Gson fills the untyped
     * map with its own types, so JSON numbers arrive as Double.
     */
    @GET("app_vi365.txt")
    suspend fun getAppInfo(): Map<String, Any>

    /**
     * 获取系统支持的设备号前缀
     */
    @GET("/api/v1/prefix/byapp")
    suspend fun getSupportPrefix(
        @Query("appname") appName: String,
    ): ServerBaseResponseModel<NetworkPrefixModel>

    /**
     * 拿到分享朋友圈的数据
     */
    @GET("/api/v1/moments/all")
    suspend fun getShareMomentsModels(): ServerBaseResponseModel<List<GetShareMomentsModel>>

    /**
     * 获取客服列表
     */
    @GET("/api/v1/customer-service/list")
    suspend fun getCustomerService(): ServerBaseResponseModel<List<CustomerServiceResponseModel>>

    /**
     * 获取微信支付订单信息
     */
    @FormUrlEncoded
    @POST("/v3/appPay")
    suspend fun wxPay(
        @Field("deviceId") deviceId: String,
        @Field("spuId") spuId: String,
        @Field("supplier") supplier: String,
        @Field("userId") userId: String
    ): ServerBaseResponseModel<NetworkWxPayModel>

    /**
     * 获取支付宝支付订单信息
     */
    @FormUrlEncoded
    @POST("/alipay/appPay")
    suspend fun aliPay(
        @Field("deviceId") deviceId: String,
        @Field("spuId") spuId: String,
        @Field("supplier") supplier: String,
        @Field("userId") userId: String
    ): ServerBaseResponseModel<NetworkAliPayModel>

    /**
     * 获取谷歌支付订单信息
     */
    @FormUrlEncoded
    @POST("/googlePay/createOrder")
    suspend fun googlePay(
        @Field("deviceId") deviceId: String,
        @Field("spuId") spuId: String,
        @Field("supplier") supplier: String,
        @Field("userId") userId: String
    ): ServerBaseResponseModel<NetworkGooglePayModel>

    /**
     * 谷歌支付订单校验
     */
    @FormUrlEncoded
    @POST("/googlePay/verifyPurchase")
    suspend fun verifyPurchase(
        @Field("purchaseToken") purchaseToken: String,
        @Field("productId") productId: String,
        @Field("orderNo") orderNo: String,
    ): ServerBaseResponseModel<NetworkVerifyPurchaseModel>
}
