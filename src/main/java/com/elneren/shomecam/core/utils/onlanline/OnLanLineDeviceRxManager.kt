/*
 * Runs one LAN search at a time on an IO coroutine. scanOnLanLineDevice sends a single JSON
 * request to the subnet's broadcast address on SEARCH_PORT, then reads replies until SEARCH_MILLIS
 * have passed. Each reply that parses as an OnLanLineDevice with a non-empty id is emitted on
 * onLanLineDeviceFlow, with its ip replaced by the sender's address. searchJob is the only state
 * kept between calls, and it turns a second call during a running search into a no-op. The flow
 * does not replay, so collect before calling.
 */
package com.elneren.shomecam.core.utils.onlanline

import android.content.Context
import android.net.wifi.WifiManager
import com.elneren.shomecam.core.utils.json.TCGson
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Finds cameras on the phone's Wi-Fi: one UDP broadcast search, then every camera that answers
 * within a few seconds is handed on.
 */
class OnLanLineDeviceRxManager(private val context: Context) {
    companion object {
        const val SEARCH_PORT = 32108
        private const val SEARCH_MILLIS = 3000L
    }

    /**
     * SupervisorJob keeps a failed search from cancelling the scope, so later searches can still
     * be launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var searchJob: Job? = null

    /**
     * With no collector, emit drops the device at once; with collectors, emit suspends the loop
     * once 16 devices wait unread.
     */
    private val _onLanLineDeviceFlow = MutableSharedFlow<OnLanLineDevice>(extraBufferCapacity = 16)
    val onLanLineDeviceFlow: Flow<OnLanLineDevice> = _onLanLineDeviceFlow.asSharedFlow()

    fun scanOnLanLineDevice() {
        if (searchJob?.isActive == true) return
        searchJob = scope.launch {
            // Any failure, such as no network to send on, ends the search silently with nothing
            // emitted.
            runCatching {
                DatagramSocket().use { socket ->
                    socket.broadcast = true
                    // Lets receive wake at least every 500 ms to recheck the deadline; without it,
                    // a silent network would block the loop past the window.
                    socket.soTimeout = 500
                    val request = """{"pro":"lan_search"}""".toByteArray()
                    socket.send(DatagramPacket(request, request.size, broadcastAddress(), SEARCH_PORT))
                    val buffer = ByteArray(2048)
                    val until = System.currentTimeMillis() + SEARCH_MILLIS
                    while (System.currentTimeMillis() < until) {
                        // A fresh packet each round restores the full 2048-byte length, which a
                        // reused packet would have shrunk to the last reply's size.
                        val packet = DatagramPacket(buffer, buffer.size)
                        try {
                            socket.receive(packet)
                        } catch (_: SocketTimeoutException) {
                            continue
                        }
                        // Malformed JSON or an empty id yields null and the packet is skipped; a
                        // camera that answers twice is emitted twice.
                        val reply = runCatching {
                            TCGson.fromJson(String(packet.data, 0, packet.length), OnLanLineDevice::class.java)
                                .also { require(it.strDeviceID.isNotEmpty()) }
                        }.getOrNull() ?: continue
                        _onLanLineDeviceFlow.emit(reply.copy(ip = packet.address.hostAddress ?: ""))
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun broadcastAddress(): InetAddress {
        val dhcp = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo
        val broadcast = if (dhcp == null) -1 else (dhcp.ipAddress and dhcp.netmask) or dhcp.netmask.inv()
        // Byte it is bits it*8 upward, so 0xFF01A8C0 becomes 192.168.1.255.
        return InetAddress.getByAddress(ByteArray(4) { (broadcast shr (it * 8)).toByte() })
    }
}
