/*
 * Stand-in for the BLE side of a simulated camera: the address it advertises its did under, and
 * its pairing characteristic, where it takes the app's JSON requests (ble_config, ble_check,
 * ble_reset, ble_restart), acts on the SimulatedCamera behind it and gives the replies it notifies
 * back. The Robolectric radio host of the tests and the start carries both over the Bluetooth
 * shadows.
 */
package com.elneren.stubs.camera

import com.google.gson.JsonObject
import com.google.gson.JsonParser

class BleCamera(val camera: SimulatedCamera, val mac: String) {
    /** A camera advertises its did as its BLE name. */
    val name: String get() = camera.did

    @Volatile
    var restarts = 0
        private set

    /** The replies to one whole JSON request, in the order the camera notifies them. */
    fun handle(json: String): List<String> {
        val req = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull() ?: return emptyList()
        return when (val pro = req.str("pro")) {
            "ble_config" -> pair(req, json)
            "ble_check" -> listOf(reply(pro, "status", if (req.str("did") == camera.did) status() else 101).toString())
            "ble_restart" -> listOf(reply(pro, "result", 0).toString()).also { restart() }
            "ble_reset" -> listOf(reply(pro, "result", 0).toString()).also { reset() }
            else -> emptyList()
        }
    }

    /**
     * Status 0 with idsvr 1 when it takes the server's new did (0 when none came), then, after it
     * tried the Wi-Fi: 1 when it is online, or the reason it is not.
     */
    private fun pair(req: JsonObject, json: String): List<String> {
        val doing = reply("ble_config", "status", 0).apply {
            addProperty("frequency", 1)
            addProperty("idsvr", if (req.str("resetDid").isNullOrEmpty()) 0 else 1)
        }
        camera.applyPairing(json)
        val status = if (camera.reachable) 1 else status()
        return listOf(doing.toString(), reply("ble_config", "status", status).toString())
    }

    /**
     * Why the camera is off the network: 100 it could not join its Wi-Fi (not in its sight, as a
     * 5 GHz one is not, or a wrong password), 103 no P2P server.
     */
    private fun status(): Int {
        val network = camera.networks.firstOrNull { it.ssid == camera.wifiSsid }
        return when {
            network == null || network.password != camera.wifiPwd -> 100
            !camera.reachable -> 103
            else -> 0
        }
    }

    /** Its sessions drop and it joins its Wi-Fi again. */
    private fun restart() {
        restarts++
        camera.reachable = false
        camera.reachable = camera.wifiConnected()
    }

    /** Back to factory settings: it forgets its Wi-Fi and opens its hotspot for pairing. */
    private fun reset() {
        camera.factoryReset()
        camera.wifiSsid = ""
        camera.wifiPwd = ""
        camera.apMode = true
        camera.reachable = false
    }

    private fun reply(pro: String, key: String, value: Int) = JsonObject().apply {
        addProperty("pro", pro)
        addProperty("did", camera.did)
        addProperty(key, value)
    }
}
