package com.elneren.shomecam.core.http

/**
 * The app's configuration file on the JSON server. pushServers lists the push servers as
 * "ip:port"; each read of randomIpPort picks one of them, so load spreads over the list.
 */
data class AppInfo(
    val pushServers: List<String>?,
    val scloud: String?,
    val cyToken: String?
) {
    val randomIpPort: Pair<String, Int>?
        get() = pushServers?.randomOrNull()?.let {
            val port = it.substringAfterLast(":").toIntOrNull() ?: return null
            Pair(it.substringBeforeLast(":"), port)
        }
}
