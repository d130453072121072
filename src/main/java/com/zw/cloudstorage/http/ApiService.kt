/*
 * Declares the Retrofit suspend endpoints for products, cloud packages, device orders, order
 * status, code activation and cloud storage keys, each wrapping its payload in
 * ServerBaseResponseModel.
 */
package com.zw.cloudstorage.http

import com.elneren.shomecam.http.ServerBaseResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("/goods/findListByGoodsSku")
    suspend fun getProductList(@Query("countryCode") countryCode: String): ServerBaseResponseModel<List<NetworkProductResponseModel>>

    /**
     * The data type is nullable, so callers must handle a device that comes back with no package.
     */
    @GET("/orders/queryCurrentPackage")
    suspend fun queryCurrentCloudPackage(@Query("deviceId") deviceId: String): ServerBaseResponseModel<NetworkQueryCloudPackageModel?>

    /**
     * Data may be null as well as an empty list, and callers must treat both cases.
     */
    @GET("/orders/selectByDeviceId")
    suspend fun checkDeviceOrder(@Query("deviceId") deviceId: String): ServerBaseResponseModel<List<NetworkCheckDeviceOrderResponseModel>?>

    /**
     * The order number is placed in the URL path, not sent as a query parameter.
     */
    @GET("/orders/selectOrderStatus/{orderNo}")
    suspend fun checkOrderStatus(@Path("orderNo") orderNo: String): ServerBaseResponseModel<NetworkOrderStatusResponseModel>

    @POST("/api/activation/activate")
    suspend fun activate(@Body model: NetworkActivateCodeRequestModel): ServerBaseResponseModel<NetworkActivateCodeResponseModel>

    /**
     * Unlike the other calls, this one returns Retrofit's Response, so callers can read the HTTP
     * status and must check isSuccessful before using body().
     */
    @POST("/api/cloudStorageKey")
    suspend fun getCloudStorageInfo(@Body model: CloudInfoRequestModel):
            Response<ServerBaseResponseModel<CloudInfoResponseModel>>
}
