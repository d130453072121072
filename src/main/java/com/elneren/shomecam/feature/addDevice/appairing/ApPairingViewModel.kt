/*
 * Drives AP-mode network pairing of a device, then adds the device to the account. startPairing
 * fetches server settings, builds a PairingModel and hands it to apPairingStrategy. The strategy's
 * event flow, collected from init, starts or stops a countdown and posts a result code to
 * pairingNetworkResult: 0 for success, -1 for failure and -2 for timeout. While the countdown
 * runs, configNetworkProgress receives the elapsed seconds. addDevice reuses the resetDid,
 * serverConfig and device password that startPairing stored, and falls back to p2pId and a fixed
 * password when they are absent.
 */
package com.elneren.shomecam.feature.addDevice.appairing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.http.HttpRepository
import com.elneren.shomecam.core.http.SvrConfigResponseModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pairingnetwork.ApPairingStrategy
import com.zw.pairingnetwork.PairingEvent
import com.zw.pairingnetwork.PairingModel
import com.zw.pairingnetwork.PairingState
import com.zw.pairingnetwork.SelectApModel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ApPairingViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val apPairingStrategy: ApPairingStrategy,
    val logManager: LogManager,
    val httpRepository: HttpRepository,
    val preferencesUtils: PreferencesUtils
) : BaseViewModel() {

    /**
     * Elapsed seconds since the countdown started, posted once per tick from 0 up to
     * COUNTER_MAX_SECONDS.
     */
    val configNetworkProgress = MutableLiveData<Event<Long>>()
    val pairingNetworkResult = MutableLiveData<Event<Int>>()
    /**
     * Carries the repository's (success, message) pair, or false with the exception text when the
     * call throws.
     */
    val addDeviceResult = MutableLiveData<Event<Pair<Boolean, String>>>()

    private var counterJob: Job? = null
    private var currentSelectModel: SelectApModel? = null
    /**
     * Set by startCounterDown and cleared by stopCounterDown or when the countdown coroutine ends;
     * the loop polls it to stop early and to decide whether to report a timeout.
     */
    private val isCounterRunning = AtomicBoolean(false)

    /**
     * Written by startPairing and cleared, together with resetDid, on a PAIRING_START whose model
     * has idsvr 0 or null; addDevice reads both.
     */
    var serverConfig: String? = null
    var resetDid: String? = null
    var pairingModel: PairingModel? = null
    var svrConfig: SvrConfigResponseModel? = null

    companion object {
        private const val COUNTER_MAX_SECONDS = 400L  // 配网超时时间（秒）
        private const val COUNTER_INTERVAL = 1000L    // 计时器间隔（毫秒）
    }

    init {
        setupPairingEventListener()
    }

    private fun setupPairingEventListener() {
        // Collection lives as long as viewModelScope. After an upstream error, catch only logs it
        // and the collection ends, so later events are not handled.
        apPairingStrategy.pairingEventFlow
            .onEach { event ->
                logManager.logD("${event.message} ${event.code} ${event.state}")
                handlePairingEvent(event)
            }
            .catch { e ->
                logManager.logE("Pairing event flow error: ${e.message}")
            }
            .launchIn(viewModelScope)
    }

    private fun handlePairingEvent(event: PairingEvent) {
        when (event.state) {
            PairingState.PAIRING_START -> {
                event.model?.let { model ->
                    when (model.idsvr) {
                        // Clearing these makes addDevice fall back to p2pId and pass a null server
                        // config.
                        0, null -> {
                            serverConfig = null
                            resetDid = null
                        }
                        else -> {
                        }
                    }
                }
            }
            PairingState.PAIRING_ALREADY -> {
                // Repeated PAIRING_ALREADY events do not restart the timer while it runs, because
                // startCounterDown's compareAndSet rejects them.
                startCounterDown()
            }

            PairingState.PAIRING_SUCCEED -> {
                stopCounterDown()
                pairingNetworkResult.postValue(Event(0))
            }

            PairingState.PAIRING_FAILED -> {
                stopCounterDown()
                pairingNetworkResult.postValue(Event(-1))
            }

            PairingState.PAIRING_TIMEOUT -> {
                stopCounterDown()
                pairingNetworkResult.postValue(Event(-2))
            }

            else -> {
                // 其他状态不处理
            }
        }
    }

    /**
     * 启动配网流程
     */
    fun startPairing(selectModel: SelectApModel, wifiName: String, pwd: String) {
        viewModelScope.launch {
            try {
                logManager.logD("ApPairingViewModel.startPairing called - SSID: ${selectModel.ssid}, BSSID: ${selectModel.macAddress}, wifiName: $wifiName")
                this@ApPairingViewModel.currentSelectModel = selectModel

                // 生成随机设备默认密码
                val randomPwd = UUID.randomUUID().toString().replace("-", "").substring(0, 6).uppercase()
                // randomPwd is passed as the fallback to getString, and the result is written
                // back. A stored password is kept, and a new six-character uppercase value is
                // saved only when none is returned.
                val devDefPwd = preferencesUtils.getString("RandomDevPwd", randomPwd)
                preferencesUtils.putString("RandomDevPwd", devDefPwd)

                // 获取服务器配置
                val appName = "goodcam"
                val ssid = selectModel.ssid
                val country = Locale.getDefault().country
                // A failed request is swallowed so pairing still proceeds, with null resetDid,
                // serverConfig and push address.
                svrConfig = try {
                    httpRepository.getSvrConfig(appName, ssid, country)
                } catch (e: Exception) {
                    null
                }
                // Joins host and port as "host:port", so pushIp h and pushPort 8000 give "h:8000".
                // The same value is used for both the login and push servers.
                val push = if (svrConfig == null) null else "${svrConfig?.pushIp}:${svrConfig?.pushPort}"
                // Keeps only the first comma-separated id, so "A,B" becomes "A"; an empty one is none.
                resetDid = svrConfig?.newDeviceId?.split(",")?.get(0)?.takeIf { it.isNotEmpty() }
                serverConfig = svrConfig?.p2pStr

                // did is the selected access point's SSID, while ssid and passwd are the Wi-Fi
                // credentials entered by the user.
                pairingModel = PairingModel(
                    pro = "ap_config",
                    ssid = wifiName,
                    passwd = pwd,
                    did = ssid,
                    devDefPwd = devDefPwd,
                    appCom = appName,
                    region = country,
                    resetDid = resetDid,
                    p2pSvr = svrConfig?.p2pStr,
                    loginSvr = push,
                    pushSvr = push
                )

                // 调用配网策略
                pairingModel?.let {
                    apPairingStrategy.startPairing(selectModel, it)
                }
            } catch (e: Exception) {
                logManager.logE("启动配网失败: ${e.message}")
                // Any exception before the strategy takes over reports the same -1 code as
                // PAIRING_FAILED.
                pairingNetworkResult.postValue(Event(-1))
            }
        }
    }

    /**
     * 启动倒计时计时器
     */
    fun startCounterDown() {
        // An atomic test-and-set lets only one caller start a countdown while the flag is true.
        if (isCounterRunning.compareAndSet(false, true)) {
            counterJob?.cancel()
            counterJob = viewModelScope.launch {
                try {
                    var seconds = 0L
                    // Posts 0 through 400 inclusive, each followed by a one-second delay, so the
                    // loop ends after about 401 seconds.
                    while (seconds <= COUNTER_MAX_SECONDS && isCounterRunning.get()) {
                        configNetworkProgress.postValue(Event(seconds))
                        delay(COUNTER_INTERVAL)
                        seconds++
                    }
                    // 超时处理
                    if (isCounterRunning.get()) {
                        logManager.logE("配置网络超时")
                        pairingNetworkResult.postValue(Event(-2))
                    }
                } catch (e: Exception) {
                    logManager.logE("计时器异常: ${e.message}")
                } finally {
                    // Resetting the flag lets the next startCounterDown begin a new countdown.
                    isCounterRunning.set(false)
                }
            }
        }
    }

    /**
     * 停止计时器
     */
    fun stopCounterDown() {
        // Clearing the flag before cancelling makes the loop exit and skip the timeout report,
        // even if cancellation takes effect late.
        isCounterRunning.set(false)
        counterJob?.cancel()
        counterJob = null
    }

    /**
     * 添加设备
     */
    fun addDevice(name: String, p2pId: String, user: String, accessType: String) {
        viewModelScope.launch {
            try {
                getShowLoading().postValue(true)
                // An uppercased non-empty resetDid wins over p2pId. For example, resetDid "ab12"
                // gives "AB12", while a null or empty resetDid with p2pId "xy9" gives "XY9".
                val did = if (resetDid?.isNotEmpty() == true) (
                    resetDid?.uppercase() ?: p2pId.uppercase()
                ) else p2pId.uppercase()
                // Used when startPairing has not built a pairing model.
                val devPwd = pairingModel?.devDefPwd ?: "6666"
                val result = deviceRepository.addDevice(name, did, user, devPwd, accessType, serverConfig)
                addDeviceResult.postValue(Event(result))
            } catch (e: Exception) {
                logManager.logE("添加设备失败: ${e.message}")
                addDeviceResult.postValue(Event(Pair(false, "添加设备失败: ${e.message}")))
            } finally {
                // Hides the loading indicator on both success and failure.
                getShowLoading().postValue(false)
            }
        }
    }

    /**
     * 停止配网
     */
    fun stopPairing() {
        try {
            // The counter is stopped first, so no -2 timeout is posted after pairing has been
            // stopped.
            stopCounterDown()
            apPairingStrategy.stopPairing()
        } catch (e: Exception) {
            logManager.logE("停止配网失败: ${e.message}")
        }
    }

    override fun onCleared() {
        super.onCleared()
        try {
            stopCounterDown()
            // Runs after the counter is stopped; any exception is logged and not rethrown.
            apPairingStrategy.dispose()
        } catch (e: Exception) {
            logManager.logE("清理资源失败: ${e.message}")
        }
    }
}
