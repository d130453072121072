/*
 * The LAN side of a simulated camera in AP mode: its hotspot is the /24 network of its apGateway,
 * and it answers the app's UDP search ({"pro":"lan_search"} sent to that network's broadcast
 * address on the search port) from apGateway with its did and sysmode 1 (AP mode). The camera's
 * gateway lies in 127/8 (SimulatedCamera's default), so the search and the answer stay on this machine.
 */
package com.elneren.stubs.camera

import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress

class LanSearch(private val camera: SimulatedCamera) : Closeable {
    private val socket = DatagramSocket(null).apply {
        reuseAddress = true
        bind(InetSocketAddress(camera.apGateway.substringBeforeLast('.') + ".255", OnLanLineDeviceRxManager.SEARCH_PORT))
    }

    init {
        Thread(::serve, "lan-search-${camera.did}").apply { isDaemon = true }.start()
    }

    private fun serve() {
        val buffer = ByteArray(2048)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (_: IOException) {
                continue
            }
            val pro = runCatching { JsonParser.parseString(String(packet.data, 0, packet.length)).asJsonObject.str("pro") }.getOrNull()
            if (pro != "lan_search" || !camera.apMode) continue
            val reply = JsonObject().apply { put("strDeviceID", camera.did); put("sysmode", 1) }.toString().toByteArray()
            DatagramSocket(InetSocketAddress(camera.apGateway, 0)).use { it.send(DatagramPacket(reply, reply.size, packet.socketAddress)) }
        }
    }

    override fun close() = socket.close()
}
