/*
 * Lazily builds one Retrofit for the pay base URL and one for the cloud-storage base URL from
 * CloudStorageConfig, each with its own client from HttpClient and Gson conversion. Both hand out
 * the same ApiService interface. Which server a call reaches depends on which factory method
 * produced the service.
 */
package com.zw.cloudstorage.http

import com.elneren.shomecam.core.http.HttpClient
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.cloudstorage.CloudStorageConfig
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class RetrofitClient @Inject constructor(
    private val logManager: LogManager,
) {
    private var cloudStorageRetrofit: Retrofit? = null
    private var payRetrofit: Retrofit? = null
    private var goodsRetrofit: Retrofit? = null

    /**
     * The Retrofit is built on the first call and reused afterwards, but each call returns a newly
     * created ApiService.
     */
    fun createPayApiService(): ApiService {
        if (payRetrofit == null) {
            payRetrofit = Retrofit.Builder()
                .baseUrl(CloudStorageConfig.basePayUrl)
                .client(HttpClient(logManager).createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return payRetrofit!!.create(ApiService::class.java)
    }

    fun createCloudStorageService(): ApiService {
        if (cloudStorageRetrofit == null) {
            cloudStorageRetrofit = Retrofit.Builder()
                .baseUrl(CloudStorageConfig.baseCloudStorageUrl)
                .client(HttpClient(logManager).createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return cloudStorageRetrofit!!.create(ApiService::class.java)
    }

}
