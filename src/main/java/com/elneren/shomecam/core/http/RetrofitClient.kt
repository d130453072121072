/*
 * Lazily builds and caches one Retrofit instance for each of four base URLs read from SdkConfig.
 * Each getter creates its instance on the first call and returns the cached one after that. A base
 * URL that changes later in SdkConfig is therefore not applied to an instance that has already
 * been built.
 */
package com.elneren.shomecam.core.http

import com.elneren.shomecam.core.SdkConfig
import com.elneren.shomecam.core.utils.log.LogManager
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class RetrofitClient @Inject constructor(private val logManager: LogManager) {
    /**
     * Each of these fields stays null until its getter first runs, and is then reused on every
     * later call.
     */
    private var retrofit: Retrofit? = null
    private var jsonRetrofit: Retrofit? = null
    private var otaRetrofit: Retrofit? = null

    private var p2pServerRetrofit: Retrofit? = null

    fun getJsonRetrofitInstance(): Retrofit {
        if (jsonRetrofit == null) {
            jsonRetrofit = createRetrofit(SdkConfig.jsonBaseUrl)
        }
        return jsonRetrofit!!
    }

    fun getRetrofitInstance(): Retrofit {
        if (retrofit == null) {
            retrofit = createRetrofit(SdkConfig.baseUrl)
        }
        return retrofit!!
    }

    fun getOtaRetrofitInstance(): Retrofit {
        if (otaRetrofit == null) {
            otaRetrofit = createRetrofit(SdkConfig.otaBaseUrl)
        }
        return otaRetrofit!!
    }

    fun getP2pServerRetrofitInstance(): Retrofit {
        if (p2pServerRetrofit == null) {
            p2pServerRetrofit = createRetrofit(SdkConfig.p2pServerBaseUrl)
        }
        return p2pServerRetrofit!!
    }

    /**
     * Every call makes a new HttpClient, so each cached Retrofit has its own client. If
     * Retrofit.Builder throws on an invalid base URL, the caller's field stays null and the next
     * call tries again.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        val httpClient = HttpClient(logManager)

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
