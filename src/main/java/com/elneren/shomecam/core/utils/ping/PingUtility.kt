package com.elneren.shomecam.core.utils.ping

import com.elneren.shomecam.core.ServerSettings
import java.net.HttpURLConnection
import java.net.URL

/**
 * Tells whether the phone's current network reaches the internet: any HTTP answer from the host
 * counts. The "GG" form asks the second host, for networks where the first is not reachable.
 * Each call blocks for at most TIMEOUT_MS twice, so call it off the main thread.
 */
object PingUtility {
    private const val TIMEOUT_MS = 3000

    fun isNetworkHasTraffic(): Boolean = reaches(ServerSettings.url(ServerSettings.PING_URL))

    fun isNetworkHasTrafficGG(): Boolean = reaches(ServerSettings.url(ServerSettings.PING_GG_URL))

    private fun reaches(url: String): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            connection.responseCode > 0
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
