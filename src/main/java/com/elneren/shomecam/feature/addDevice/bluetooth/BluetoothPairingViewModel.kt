/*
 * Drives Bluetooth Wi-Fi provisioning of a camera and then its registration. initData stores the
 * pairing inputs and calls checkNeedAssign, which loads or creates a device password, fetches a
 * server assignment, builds a PairingModel and starts pairing with a seconds countdown. The init
 * block collects the strategy's pairing events: DOING may drop the server assignment, SUCCEED
 * starts online polling, and FAILED or TIMEOUT post error codes. Results reach the UI as one-shot
 * Event values in LiveData. addDevice reads resetDid, serverConfig and devPwd, so it belongs after
 * pairing has finished.
 */
package com.elneren.shomecam.feature.addDevice.bluetooth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.SvrConfigResponseModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pairingnetwork.BluetoothPairingStrategy
import com.zw.pairingnetwork.PairingModel
import com.zw.pairingnetwork.PairingState
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BluetoothPairingViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val bluetoothPairingStrategy: BluetoothPairingStrategy,
    val logManager: LogManager,
    val httpRepository: HttpRepository,
    val preferencesUtils: PreferencesUtils,
) : BaseViewModel() {
    /**
     * Only one countdown ticks at a time, because startCounterDown cancels the previous job
     * through stopCounterDown before it assigns a new one.
     */
    private var countdownJob: Job? = null
    var pairingStarted: Boolean = false
    /**
     * A new poll is started only while this is null or no longer active, so a repeated SUCCEED
     * event during polling does not start a second poll.
     */
    var pairingCheckJob: Job? = null
    /**
     * Carries elapsed seconds, from 0 up to 200.
     */
    val configNetworkProgress = MutableLiveData<Event<Long>>()
    /**
     * 0 means the device came online, -2 means the pairing timed out, and any other value is the
     * code from a failure event.
     */
    val pairingNetworkResult = MutableLiveData<Event<Int>>()
    /**
     * Holds the repository's result, or false with an error message when the call throws.
     */
    val addDeviceResult = MutableLiveData<Event<Pair<Boolean, String>>>()
    var strDID: String = ""
    var bleName: String = ""
    var bleAddr: String = ""
    var wifiName: String = ""
    var wifiPass: String = ""
    var frequency: Int = 0

    /**
     * Filled by checkNeedAssign. It stays null when the fetch fails.
     */
    var svrConfig: SvrConfigResponseModel? = null

    var serverConfig: String? = null
    var resetDid: String? = null
    var devPwd: String = ""

    init {

        viewModelScope.launch {
            // Collection lives as long as viewModelScope and starts in init, so events are already
            // observed when startPairing runs.
            bluetoothPairingStrategy.pairingEventFlow.collect { event ->

                logManager.logD("${event.message} ${event.code} ${event.state}")

                when (event.state) {

                    PairingState.PAIRING_PREPARE -> {

                    }

                    PairingState.PAIRING_ALREADY -> {

                    }

                    PairingState.PAIRING_START -> {

                    }

                    PairingState.PAIRING_DOING -> {
                        // The device's reply decides whether the fetched server assignment is dropped
                        event.model?.let {
                            // Codes 1 to 3 keep the assignment. 0 or a missing value clears it,
                            // and other values leave it unchanged.
                            when (it.idsvr) {
                                0 -> {
                                    serverConfig = null
                                    resetDid = null
                                }

                                1, 2, 3 -> {

                                }

                                null -> {
                                    serverConfig = null
                                    resetDid = null
                                }
                            }
                        }
                    }

                    PairingState.PAIRING_PRE_SUCCEED -> {
                        logManager.logD("receive PairingState.PAIRING_PRE_SUCCEED checkOnline ing")
                    }

                    PairingState.PAIRING_SUCCEED -> {
                        logManager.logD("receive PairingState.PAIRING_SUCCEED checkOnline ing")
                        // Polls using the id reported in the event, not strDID.
                        checkDeviceAfter(event.did)
                    }

                    PairingState.PAIRING_FAILED -> {
                        pairingNetworkResult.postValue(Event(event.code))
                    }

                    PairingState.PAIRING_TIMEOUT -> {
                        pairingNetworkResult.postValue(Event(-2))
                    }

                }
            }
        }
    }

    fun initData(
        strDID: String,
        bleName: String,
        bleAddr: String,
        wifiName: String,
        wifiPass: String,
        frequency: Int,
    ) {
        this.strDID = strDID
        this.bleName = bleName
        this.bleAddr = bleAddr
        this.wifiName = wifiName
        this.wifiPass = wifiPass
        this.frequency = frequency
        // Must run after the assignments above, because checkNeedAssign reads strDID, wifiName and
        // wifiPass.
        checkNeedAssign()
    }

    fun checkDeviceAfter(did: String) {

        if (pairingCheckJob == null) {
            pairingCheckJob = viewModelScope.launch(Dispatchers.IO) {
                // Makes at most 101 checks, one second apart, so about 100 s. It posts only when
                // the device is found online.
                repeat(101) { index ->
                    if (!isActive) return@launch

                    val isOnline = deviceRepository.checkDeviceOnline(did)
                    if (isOnline) {
                        pairingNetworkResult.postValue(Event(0))
                        return@launch
                    }
                    logManager.logD("checkDeviceAfter : $index")
                    delay(1_000)
                }
            }
        } else if (pairingCheckJob != null && pairingCheckJob!!.isActive == false) {
            pairingCheckJob = viewModelScope.launch(Dispatchers.IO) {
                repeat(101) { index ->
                    if (!isActive) return@launch

                    val isOnline = deviceRepository.checkDeviceOnline(did)
                    if (isOnline) {
                        pairingNetworkResult.postValue(Event(0))
                        return@launch
                    }
                    logManager.logD("checkDeviceAfter : $index")
                    delay(1_000)
                }
            }
        }
    }

    fun startCounterDown() {
        stopCounterDown()
        countdownJob = viewModelScope.launch(Dispatchers.IO) {
            // Posts 0, 1, … 200 at one-second steps, then stops without posting again.
            repeat(201) { index ->
                if (!isActive) return@launch
                configNetworkProgress.postValue(Event((index).toLong()))
                delay(1_000)
            }
        }
    }

    fun startPairing(model: PairingModel) {
        // The countdown starts before the strategy is asked to pair, so progress begins at 0
        // together with the attempt.
        startCounterDown()
        bluetoothPairingStrategy.startPairing(bleAddr, model)
    }

    fun stopCounterDown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    fun addDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // A resetDid of "ab12" gives "AB12". A null or empty resetDid falls back to strDID
                // in upper case.
                val devId: String = resetDid?.takeIf { it.isNotEmpty() }?.uppercase() ?: strDID.uppercase()
                val ok = deviceRepository.addDevice(
                    name = bleName,
                    p2pId = devId,
                    user = "admin",
                    pwd = devPwd,
                    accessType = "1",
                    serverConfig = serverConfig
                )
                addDeviceResult.postValue(Event(ok))
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
                // Falls back to a fixed message when the exception has none.
                addDeviceResult.postValue(Event(Pair(false, e.message ?: "添加设备失败")))
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun checkNeedAssign() {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the first six hex characters of a UUID with the dashes removed and upper-cases
            // them, for example "3f2a9c…" becomes "3F2A9C".
            val randomDevPwd = UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()
            // A stored value wins over the new one, and the random default is used only the first
            // time. Writing it back keeps the same password across later pairings.
            devPwd = preferencesUtils.getString("RandomDevPwd", randomDevPwd)
            preferencesUtils.putString("RandomDevPwd", devPwd)

            // A failed fetch yields null, and pairing still goes ahead with no server fields.
            svrConfig = try {
                httpRepository.getSvrConfig("goodcam",strDID, Locale.getDefault().country)
            } catch (_: Exception) {
                null
            }
            val checkUrl: String? = if (svrConfig == null) null else "${svrConfig?.pushIp}:${svrConfig?.pushPort}"
            // newDeviceId may list several ids separated by commas; only the first is kept. An
            // empty value means no new id, as for the pairing strategy, which waits for resetDid.
            resetDid = svrConfig?.newDeviceId?.split(",")?.get(0)?.takeIf { it.isNotEmpty() }
            serverConfig = svrConfig?.p2pStr

            val model = PairingModel(
                pro = "ble_config",
                ssid = wifiName,
                passwd = wifiPass,
                did = strDID,
                devDefPwd = devPwd,
                appCom = "goodcam",
                region = Locale.getDefault().country,
                resetDid = resetDid,
                p2pSvr = svrConfig?.p2pStr,
                loginSvr = checkUrl,
                pushSvr = checkUrl
            )
            // Called from the IO coroutine, so pairing starts only after the config fetch has
            // finished or failed.
            startPairing(model)
        }
    }
}
