/*
 * Filters Wi‑Fi scan results down to device access points and pairs the chosen one. It asks
 * NativeCaller.PPPPCheckDevOnline whether the device already answers, joins its access point if
 * not, and on connection hands the serialized PairingModel to NativeCaller.StartLanProTrans. A
 * polling loop rechecks online status every five seconds, and a failed connection or an exhausted
 * poll schedules a full retry fifteen seconds later on the main looper. The wantPairing and
 * isPairing flags and the job fields are shared by all these paths, and callers see outcomes only
 * through pairingEventFlow.
 */
package com.zw.pairingnetwork

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.onlanline.OnLanLineDeviceRxManager
import com.elneren.shomecam.core.utils.ping.PingUtility
import com.elneren.shomecam.core.utils.wifi.WifiRxManager
import com.elneren.shomecam.core.utils.wifi.WifiState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import `object`.p2pipcam.nativecaller.NativeCaller

/**
 * Expected call order is startScan, collect pairingDevices, then startPairing. After dispose the
 * scope is cancelled, so later launches never run and the instance cannot be reused.
 */
class ApPairingStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
    private val wifiManager: WifiRxManager,
    private val logManager: LogManager,
    private val onLanLineDeviceRxManager: OnLanLineDeviceRxManager,
) {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and the IO dispatcher
     * keeps the blocking native calls off the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Used only to post the delayed retry runnable.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var wifiEventJob: Job? = null
    private var lanDeviceJob: Job? = null
    private var intervalJob: Job? = null
    private var pairingJob: Job? = null
    private var delayConnectRunnable: Runnable? = null

    private var selectModel: SelectApModel? = null
    private var pairingModel: PairingModel? = null

    /**
     * Default settings mean no replay and no buffer, so an event emitted while nobody collects is
     * dropped.
     */
    private val _pairingEventFlow = MutableSharedFlow<PairingEvent>()
    val pairingEventFlow: SharedFlow<PairingEvent> = _pairingEventFlow.asSharedFlow()

    private val isScanning = AtomicBoolean(false)
    private val isPairing = AtomicBoolean(false)

    /**
     * Stays true from startPairing until success or stopPairing; both retry paths check it so they
     * do not restart an attempt that was abandoned.
     */
    private val wantPairing = AtomicBoolean(false)

    /**
     * Each access builds a new chain over the scan flow. Example: "AB-12345abcde" compacts to
     * "AB12345abcde", whose last ten characters "12345abcde" are five digits then five letters, so
     * it passes if the prefix list is empty or a prefix matches the uncompacted SSID.
     */
    val pairingDevices: Flow<SelectApModel>
        get() = wifiManager.wifiScanResultFlow
            .filter { result ->
                val ssid = result.SSID
                if (ssid.isEmpty()) return@filter false
                val compactSsid = ssid.replace("-", "")
                if (compactSsid.length < 10) return@filter false
                val ssidLast10 = compactSsid.takeLast(10)
                val suffixMatches = ssidLast10.matches(Regex("^\\d{5}[A-Za-z]{5}$"))
                if (!suffixMatches) return@filter false
                val prefixes = PairingConfig.usefulDeviceIdPrefix
                return@filter prefixes.isEmpty() || prefixes.any { ssid.startsWith(it) }
            }
            .distinctUntilChanged { old, new -> old.BSSID == new.BSSID }
            .map { SelectApModel(it.SSID, it.BSSID) }

    fun startScan() {
        // The compare-and-set makes repeated calls no-ops until stopScan resets the flag.
        if (isScanning.compareAndSet(false, true)) {
            coroutineScope.launch {
                wifiManager.startContinuousScan(10L)
            }
        }
    }

    fun stopScan() {
        logManager.logD("stopScan")
        if (isScanning.compareAndSet(true, false)) {
            coroutineScope.launch {
                wifiManager.stopContinuousScan()
            }
        }
    }

    fun startPairing(
        selectModel: SelectApModel,
        pairingModel: PairingModel,
    ) {
        wantPairing.set(true)
        logManager.logD("ApPairingStrategy.startPairing ${TCGson.toJson(pairingModel)}")
        // Stored in fields so a later retry through startPairingInternal reuses them.
        this.selectModel = selectModel
        this.pairingModel = pairingModel
        startPairingInternal()
    }

    private fun startPairingInternal() {
        val json = TCGson.toJson(pairingModel)
        logManager.logD("startPairing isPairing: ${isPairing.get()}")
        logManager.logD("ApPairingStrategy.startPairing $json")
        // A call during a running attempt returns here, though the new models are already stored
        // for the next retry.
        if (isPairing.get()) return
        isPairing.set(true)
        clearJobs()
        pairingJob = coroutineScope.launch {
            val selectModel = selectModel ?: return@launch
            val pairingModel = pairingModel ?: return@launch
            // Uses resetDid when present, otherwise the access point SSID as the device id.
            val did = pairingModel.resetDid ?: selectModel.ssid
            logManager.logD("model ssid: $did")
            val ret = NativeCaller.PPPPCheckDevOnline(did)
            logManager.logD("PPPPCheckDevOnline ret: $ret")

            // A return from 0 to 60 counts as online and skips joining; any other value, negatives
            // included, joins the access point with an empty third argument.
            if (ret in 0..60) {
                logManager.logD("Device already online, ret: $ret")
            } else {
                logManager.logD("Device not online, connecting to WiFi: ${selectModel.ssid}")
                wifiManager.connectWifi(
                    selectModel.macAddress,
                    selectModel.ssid,
                    ""
                )
            }

            // Stops here if the job was cancelled during connectWifi, so no listener is attached
            // for a dead attempt.
            ensureActive()
            // Launched in coroutineScope rather than as a child of pairingJob, so it outlives
            // pairingJob and stops only through the wifiEventJob field.
            wifiEventJob = wifiManager.wifiEventFlow.onEach { e ->
                logManager.logD("Received WiFi event: ${e.state} - ${e.message}")
                when (e.state) {
                    WifiState.CONNECT_SUCCEED -> {
                        logManager.logD("WiFi connected successfully")
                        val event = PairingEvent(
                            PairingState.PAIRING_ALREADY,
                            555,
                            "connect device succeed",
                            selectModel.ssid,
                        )
                        _pairingEventFlow.emit(event)
                        val ip = wifiManager.getIpString()
                        logManager.logD("Device IP: $ip")
                        // The address with hyphens removed is sent along with the JSON captured at
                        // the start of this attempt.
                        val gateWay = ip.replace("-", "")
                        NativeCaller.StartLanProTrans(gateWay, json, json.length)
                    }
                    WifiState.CONNECT_FAILED -> {
                        // 15s reconnect
                        logManager.logD("connect wifi failed")
                        if (wantPairing.get()) {
                            logManager.logD("reconnect after fifteen seconds")
                            // isPairing is cleared first so the delayed startPairingInternal is
                            // not turned away by its own guard.
                            isPairing.set(false)
                            rePairing()
                        }
                    }
                    else -> {
                        logManager.logD("Other WiFi event: ${e.state}")
                    }
                }
            }.launchIn(coroutineScope)

            ensureActive()
            startIntervalCheck(pairingModel)
        }
    }

    /**
     * Runs up to 71 checks five seconds apart; on the last one, about 355 s in, it triggers a
     * retry if pairing is still wanted. The id is resetDid, else did, so it can differ from the
     * SSID used in the first check.
     */
    private fun startIntervalCheck(pairingModel: PairingModel) {
        intervalJob = coroutineScope.launch {
            var times = 0
            while (times < 71) {
                delay(5000)
                val did = pairingModel.resetDid ?: pairingModel.did
                val retD = NativeCaller.PPPPCheckDevOnline(did)
                logManager.logD("did: $did retD: $retD")
                if (retD in 0..60) {
                    logManager.logD("startIntervalCheck: handlePairingSucceed()")
                    handlePairingSucceed()
                    break
                }
                // Scan the LAN for devices when the network carries traffic
                if (PingUtility.isNetworkHasTraffic() || PingUtility.isNetworkHasTrafficGG()) {
                    logManager.logD("PingUtility.isNetworkHasTraffic() || PingUtility.isNetworkHasTrafficGG()")
                    onLanLineDeviceRxManager.scanOnLanLineDevice()
                }
                if (times == 70) {
                    if (wantPairing.get()) {
                        logManager.logD("reconnect after fifteen seconds")
                        isPairing.set(false)
                        rePairing()
                    }
                }
                times++
            }
        }
    }

    /**
     * Runs inside intervalJob, which clearJobs cancels; emitting from a new coroutine keeps that
     * cancellation from dropping the success event.
     */
    private fun handlePairingSucceed() {
        wantPairing.set(false)
        isPairing.set(false)
        clearJobs()
        removeDelayedCallback()
        val event = PairingEvent(
            state = PairingState.PAIRING_SUCCEED,
            code = 555,
            message = "send pairing config succeed",
            did = pairingModel?.resetDid ?: pairingModel?.ssid ?: ""
        )
        coroutineScope.launch {
            _pairingEventFlow.emit(event)
        }
    }

    private fun rePairing() {
        // Clearing jobs and any pending runnable first ensures only one retry is queued, 15 000 ms
        // later.
        wifiManager.unregisterNetwork()
        clearJobs()
        removeDelayedCallback()
        delayConnectRunnable = Runnable {
            logManager.logD("re startPairing")
            startPairingInternal()
        }
        handler.postDelayed(
            delayConnectRunnable!!,
            15_000
        )
    }

    /**
     * Cancelling the job that is running this call takes effect only at that job's next suspension
     * point.
     */
    private fun clearJobs() {
        pairingJob?.cancel()
        pairingJob = null
        wifiEventJob?.cancel()
        wifiEventJob = null
        lanDeviceJob?.cancel()
        lanDeviceJob = null
        intervalJob?.cancel()
        intervalJob = null
    }

    private fun removeDelayedCallback() {
        delayConnectRunnable?.let {
            handler.removeCallbacks(it)
            delayConnectRunnable = null
        }
    }

    fun stopPairing() {
        logManager.logD("user call stopPairing")
        // With wantPairing false, a failure event or a poll timeout that is still in flight will
        // not schedule a retry; scanning is left untouched.
        wantPairing.set(false)
        isPairing.set(false)
        clearJobs()
        removeDelayedCallback()
    }

    /**
     * Parses the reply as BaseDeviceBleReplyModel and emits it as PAIRING_START without touching
     * flags or jobs, so the interval check keeps polling.
     */
    fun receiveConfigWifiResult(info: String) {
        wifiManager.unregisterNetwork()
        val type: Type = object : TypeToken<BaseDeviceBleReplyModel>() {}.type
        val event = PairingEvent(
            state = PairingState.PAIRING_START,
            code = 555,
            message = "设备收到配网消息",
            did = pairingModel?.resetDid ?: pairingModel?.ssid ?: "",
            model = TCGson.fromJson(info, type)
        )
        coroutineScope.launch {
            _pairingEventFlow.emit(event)
        }
        logManager.logD("设备收到配网消息config: $info")
    }

    fun dispose() {
        // The scope is cancelled before the runnable is removed, so even a retry that slipped
        // through would launch into a dead scope.
        coroutineScope.cancel()
        clearJobs()
        removeDelayedCallback()
    }
}
