/*
 * Builds one OkHttpClient with 15-second connect, read and write timeouts and an interceptor that
 * times each call. The client is built on first access of client and reused after that.
 */
package com.elneren.shomecam.core.http

import com.elneren.shomecam.core.utils.log.LogManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The OkHttp client of the app's Retrofit stacks. Each request is logged with its status and time.
 */
class HttpClient(private val logManager: LogManager) {

    /**
     * Kotlin's default lazy mode synchronizes the first read, so concurrent callers get one
     * client; createClient itself builds a fresh client on every call.
     */
    val client: OkHttpClient by lazy { createClient() }

    fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val start = System.currentTimeMillis()
            try {
                chain.proceed(request).also {
                    // Elapsed time is logged only for calls that got a response, including error
                    // statuses such as 404.
                    logManager.logD("${request.method} ${request.url} -> ${it.code} (${System.currentTimeMillis() - start} ms)")
                }
            } catch (e: Exception) {
                logManager.logE("${request.method} ${request.url} failed: ${e.message}")
                // Rethrown after logging so the Retrofit caller still sees the failure.
                throw e
            }
        }
        .build()

    companion object {
        // Applied to connect, read and write separately.
        private const val TIMEOUT_SECONDS = 15L
    }
}
