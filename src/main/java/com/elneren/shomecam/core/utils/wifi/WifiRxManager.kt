/*
 * Two independent tasks share one IO scope. startContinuousScan replaces any earlier loop with one
 * that requests a scan and re-emits the current scan list every interval. connectWifi joins a
 * network and reports CONNECTING, then success, failure or loss, on wifiEventFlow. On API 29 and
 * up the join is a NetworkRequest whose callback stays in networkCallback until unregisterNetwork
 * releases it and unbinds the process. Below 29 a saved WifiConfiguration is enabled instead.
 * getIpString reads the gateway of whatever network is joined.
 */
package com.elneren.shomecam.core.utils.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.elneren.shomecam.core.utils.log.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Scans the phone's Wi-Fi over and over, and joins a camera's own hotspot for AP pairing.
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
class WifiRxManager(
    private val context: Context,
    private val logManager: LogManager,
) {
    /**
     * Both services are looked up again on every access rather than cached.
     */
    private val wifiManager get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivity get() = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The scan loop suspends when collectors fall 64 results behind. With no collector, results
     * are dropped.
     */
    private val _wifiScanResultFlow = MutableSharedFlow<ScanResult>(extraBufferCapacity = 64)
    val wifiScanResultFlow: Flow<ScanResult> = _wifiScanResultFlow.asSharedFlow()

    /** The last event is replayed, so a collector that starts right after connectWifi still sees its outcome. */
    private val _wifiEventFlow = MutableSharedFlow<WifiEvent>(replay = 1, extraBufferCapacity = 16)
    val wifiEventFlow: Flow<WifiEvent> = _wifiEventFlow.asSharedFlow()

    private var scanJob: Job? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun emit(state: WifiState, message: String) {
        logManager.logD("wifi $state $message")
        // tryEmit never suspends, so it can run inside connectivity callbacks; an event is lost
        // only when a collector lags past the buffer.
        _wifiEventFlow.tryEmit(WifiEvent(state, message))
    }

    /** Asks for a scan every intervalSeconds and hands on every network of the scan list each time. */
    suspend fun startContinuousScan(intervalSeconds: Long) {
        // Cancels any running loop first, so only one loop emits at a time.
        stopContinuousScan()
        scanJob = scope.launch {
            while (isActive) {
                runCatching { wifiManager.startScan() }
                // Each network is emitted separately and again on every round, so collectors see
                // repeats and must merge them.
                runCatching { wifiManager.scanResults }.getOrNull().orEmpty().forEach { _wifiScanResultFlow.emit(it) }
                // intervalSeconds of 5 waits 5000 ms between rounds.
                delay(intervalSeconds * 1000)
            }
        }
    }

    suspend fun stopContinuousScan() {
        scanJob?.cancel()
        scanJob = null
    }

    /** Joins the network; the outcome arrives on wifiEventFlow. */
    suspend fun connectWifi(bssid: String, ssid: String, pwd: String) {
        // Releases any earlier request first, so at most one callback is registered and no stale
        // callback reports on the new join.
        unregisterNetwork()
        emit(WifiState.CONNECTING, ssid)
        if (Build.VERSION.SDK_INT < 29) return connectLegacy(ssid, pwd)
        val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid).apply {
            // An unparsable bssid, such as an empty string, is ignored and the network is matched
            // by SSID alone.
            runCatching { setBssid(MacAddress.fromString(bssid)) }
            // An empty password requests an open network.
            if (pwd.isNotEmpty()) setWpa2Passphrase(pwd)
        }.build()
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding the whole process routes the app's sockets over the camera's network,
                // which otherwise would lose to a network that has internet.
                connectivity.bindProcessToNetwork(network)
                emit(WifiState.CONNECT_SUCCEED, ssid)
            }

            override fun onUnavailable() = emit(WifiState.CONNECT_FAILED, ssid)

            override fun onLost(network: Network) = emit(WifiState.DISCONNECTED, ssid)
        }
        networkCallback = callback
        // If no match appears within 60 000 ms, onUnavailable reports CONNECT_FAILED.
        connectivity.requestNetwork(request, callback, 60_000)
    }

    private fun connectLegacy(ssid: String, pwd: String) {
        val config = WifiConfiguration().apply {
            // The legacy API wants text SSIDs and keys wrapped in quotes.
            SSID = "\"$ssid\""
            if (pwd.isEmpty()) allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE) else preSharedKey = "\"$pwd\""
        }
        val id = wifiManager.addNetwork(config)
        // Success here means the network was added and enabled, not that the phone has finished
        // joining it.
        val ok = id != -1 && wifiManager.enableNetwork(id, true)
        emit(if (ok) WifiState.CONNECT_SUCCEED else WifiState.CONNECT_FAILED, ssid)
    }

    /** The gateway of the joined network, where the camera of a hotspot listens. */
    fun getIpString(): String {
        val gateway = wifiManager.dhcpInfo?.gateway ?: 0
        return (0..3).joinToString(".") { ((gateway shr (it * 8)) and 0xff).toString() }
    }

    fun unregisterNetwork() {
        // A second call finds no callback and returns, so repeated calls are harmless.
        val callback = networkCallback ?: return
        networkCallback = null
        runCatching { connectivity.unregisterNetworkCallback(callback) }
        // Returns the process to default routing once the camera network is released.
        connectivity.bindProcessToNetwork(null)
    }
}
