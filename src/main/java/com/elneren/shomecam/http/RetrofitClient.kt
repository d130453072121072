/*
 * Builds three Retrofit instances, one per base URL, each created lazily when its getter is first
 * called and reused after that. All three go through createRetrofit, which joins a base URL with
 * an HTTP client and a Gson converter. Kotlin's lazy is synchronized by default, so concurrent
 * first calls still build a single instance.
 */
package com.elneren.shomecam.http

import com.elneren.shomecam.core.ServerSettings
import com.elneren.shomecam.core.http.HttpClient
import com.elneren.shomecam.core.utils.log.LogManager

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class RetrofitClient @Inject constructor(
    private val logManager: LogManager
) {

    /**
     * The base URL comes from ServerSettings.url, and it is only read when this value is first
     * used.
     */
    private val payRetrofit by lazy {
        createRetrofit(
            ServerSettings.url(ServerSettings.PAY_URL)
        )
    }

    private val generalRetrofit by lazy {
        createRetrofit(
            ServerSettings.url("https://api.example/")
        )
    }

    // 获取支持的前缀
    private val prefixRetrofit by lazy {
        createRetrofit(
            ServerSettings.url("http://prefix.example/")
        )
    }

    private fun createRetrofit(url: String): Retrofit {

        // Each Retrofit gets its own HttpClient wrapper, and every one shares the same logManager.
        val httpClient = HttpClient(logManager)

        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getPayRetrofitInstance(): Retrofit = payRetrofit

    fun getGeneralRetrofitInstance(): Retrofit = generalRetrofit

    fun getPrefixRetrofitInstance(): Retrofit = prefixRetrofit
}
