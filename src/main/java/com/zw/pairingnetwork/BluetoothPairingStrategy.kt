/*
 * Drives BLE provisioning of a nearby device. It filters scanned devices by configured name
 * prefixes, connects to a chosen address, writes the serialized pairing model once the
 * characteristic is found, and turns Bluetooth events and device JSON replies into PairingEvent
 * emissions. Three atomic flags hold the state: wantPairing is the caller's intent, isPairing
 * marks an active collection job, and isDeviceWorking means the device reported that it is busy. A
 * disconnect or error while wantPairing is set schedules rePairing, which restarts after 5 s with
 * the stored address and model. Status 1 or stopPairing clears wantPairing and cancels the job,
 * and dispose ends the scope for good.
 */
package com.zw.pairingnetwork

import com.google.gson.reflect.TypeToken
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.bluetooth.BluetoothState
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.core.utils.log.LogManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter

/**
 * 蓝牙配网策略实现，使用 [BluetoothManagerKT] 扫描目标设备，
 * 并将配置数据通过蓝牙通道传递给设备。
 */
@Singleton
class BluetoothPairingStrategy @Inject constructor(
    private val bluetoothManager: BluetoothManagerKT,
    private val logManager: LogManager
) {

    /**
     * dispose cancels this scope, and it is never recreated.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    private var pairingJob: Job? = null
    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the event, and
     * events emitted while nobody collects are lost.
     */
    private val _pairingEventFlow = MutableSharedFlow<PairingEvent>()
    val pairingEventFlow: SharedFlow<PairingEvent> = _pairingEventFlow.asSharedFlow()

    /**
     * Kept in fields so rePairing can restart against the same target without the caller passing
     * them again.
     */
    private var bleAddress: String? = null
    private var pairingModel: PairingModel? = null

    private val isPairing = AtomicBoolean(false)
    private val wantPairing = AtomicBoolean(false)
    private val isDeviceWorking = AtomicBoolean(false)


    /**
     * Only filters what the manager already emits; scanning is not started here.
     */
    fun getPairingDevices(): Flow<BleDevice> {
        return bluetoothManager.devices
            .filter { deviceFilter(it) }// 根据配置筛选 BLE 设备
    }

    /**
     * Example: with a prefix "X1" in the list, a device named "X1-cam" passes and "cam-X1" does
     * not; an empty prefix list rejects every device.
     */
    private val deviceFilter: (BleDevice) -> Boolean =
        { device ->
            val deviceName = device.name
            // 检查名称是否以任何预设的 ID 前缀开头
            PairingConfig.usefulDeviceIdPrefix.any { prefix -> deviceName.startsWith(prefix) }
        }

    /**
     * 发起蓝牙配网流程
     */
    fun startPairing(bleAddress: String, pairingModel: PairingModel) {
        // Set before the early return, so a later disconnect or error still triggers reconnects
        // even when this call is skipped.
        wantPairing.set(true)  // 标记用户想要配对
        logManager.logD("startPairing wantPairing: $wantPairing")
        this.bleAddress = bleAddress
        this.pairingModel = pairingModel

        // 如果设备已经在处理配网，不要再启动新流程
        if (isDeviceWorking.get()) {
            // The new address and model are stored but not used here: a running job read them at
            // launch, so they take effect only on the next launch, such as from rePairing.
            logManager.logD("startPairing: device is already working on pairing, skip restart")
            return
        }

        // 如果上一次配对异常中断了，重置状态确保可以重试
        if (isPairing.get()) {
            // Cleared first so that startPairingInternal does not hit its own isPairing guard and
            // return.
            logManager.logD("startPairing: previous pairing still active, resetting")
            isPairing.set(false)
            pairingJob?.cancel()
            pairingJob = null
        }

        // 开始内部配对逻辑
        startPairingInternal()

    }

    private fun startPairingInternal() {
        logManager.logD("startPairing isPairing: $isPairing")
        // 如果已经在配对中，直接返回
        if (isPairing.get()) {
            return
        }

        // Set before launching so repeated calls, including rePairing, return early while this job
        // lives.
        isPairing.set(true)

        // 取消之前的任何配对任务
        pairingJob?.cancel()

        pairingJob = coroutineScope.launch {
            // Snapshot taken at launch; later changes to the fields do not affect this run.
            val address = bleAddress
            val model = pairingModel
            if (address == null || model == null) {
                logManager.logE("startPairingInternal: Missing address or model")
                _pairingEventFlow.emit(
                    PairingEvent(
                        state = PairingState.PAIRING_FAILED,
                        code = -1,
                        message = "Missing address or model",
                        did = model?.did ?: "UNKNOW"
                    )
                )
                // Cleared so a later startPairing or rePairing can try again.
                isPairing.set(false)
                return@launch
            }

            // 断开任何之前的连接并连接到指定地址
            bluetoothManager.disconnectDevice()
            // The collection below runs until pairingJob is cancelled, by stopPairing,
            // handlePairingSucceed or rePairing.
            bluetoothManager.connectDevice(address)

            // 监听蓝牙事件流
            bluetoothManager.events
                .collect { event ->
                    when (event.state) {
                        BluetoothState.CONNECTING -> {
                            // CONNECTING, CONNECTED and SERVICES_DISCOVERED all map to
                            // PAIRING_PREPARE with the fixed code 555 and differ only in message.
                            emitPairingEvent(PairingState.PAIRING_PREPARE, 555, "pairing prepare")
                        }

                        BluetoothState.CONNECTED -> {
                            emitPairingEvent(PairingState.PAIRING_PREPARE, 555, "connect device succeed")
                        }

                        BluetoothState.SERVICES_DISCOVERED -> {
                            emitPairingEvent(PairingState.PAIRING_PREPARE, 555, "device service be founded")
                        }

                        BluetoothState.CHARACTERISTIC_FOUNDED -> {
                            emitPairingEvent(PairingState.PAIRING_ALREADY, 555, "device characteristic be founded")
                            // Launched as a child so the delay does not block event collection; if
                            // pairingJob is cancelled within the 500 ms, the data is never sent.
                            launch {
                                delay(500)
                                logManager.logD("Start sending pairing data after characteristic ready mtu ready")
                                // The whole PairingModel goes out as JSON, split into chunks of
                                // splitSize.
                                bluetoothManager.sendMsg2Device(TCGson.toJson(model), BluetoothManagerKT.splitSize)
                            }
                        }

                        BluetoothState.MTU_CHANGED -> {}

                        BluetoothState.WRITE_DATA_SUCCEED -> {
                            // 状态转换为正在配对中
                            emitPairingEvent(PairingState.PAIRING_START, 555, "device write succeed")
                        }

                        BluetoothState.READ_DATA_SUCCEED -> {
                            // The message is expected to be a JSON reply; only replies whose pro
                            // is "ble_config" reach handleBleConfigStatus, and null or other
                            // replies are ignored.
                            val receivedData = event.message
                            logManager.logD("receivedData: $receivedData")
                            // 解析设备通过 BLE 发送的回复
                            try {
                                val baseType = object : TypeToken<BaseDeviceBleReplyModel>() {}.type
                                val replyModel = TCGson.fromJson<BaseDeviceBleReplyModel>(receivedData, baseType)

                                replyModel?.let {
                                    if (it.pro == "ble_config") {
                                        handleBleConfigStatus(it)
                                    }
                                }

                            } catch (e: Exception) {
                                // Parse failures are logged and swallowed so one bad reply does
                                // not end the collection.
                                logManager.logE("Failed to parse received data: ${e}")
                            }
                        }

                        BluetoothState.DISCONNECTED -> {
                            logManager.logD("receive disconnected")
                            // 设备断开，不确定是什么状态，标记为非工作状态
                            isDeviceWorking.set(false)

                            // 如果用户仍然想要配对，尝试重连
                            if (wantPairing.get()) {
                                logManager.logD("reconnectDevice after fifteen seconds")
                                // 停止当前配对流程
                                isPairing.set(false)
                                // rePairing cancels pairingJob, which is this coroutine, so this
                                // collection ends and a fresh one starts after the delay.
                                rePairing()
                            }
                        }

                        BluetoothState.BLE_CLOSE -> {
                            // Reports failure only; the flags are left unchanged and no reconnect
                            // is scheduled.
                            emitPairingEvent(PairingState.PAIRING_FAILED, BluetoothManagerKT.CODE_BLE_CLOSE, event.message)
                        }

                        BluetoothState.ERROR -> {
                            logManager.logE("Bluetooth ERROR: ${event.message}")
                            // 错误状态，标记为非工作状态
                            isDeviceWorking.set(false)

                            // 如果用户仍然想要配对，尝试重连
                            if (wantPairing.get()) {
                                logManager.logE("reconnectDevice after fifteen seconds")
                                // 停止当前配对流程
                                isPairing.set(false)
                                rePairing()
                            }

                            // rePairing may already have cancelled this job, so NonCancellable
                            // lets the failure event still be emitted.
                            withContext(NonCancellable) {
                                emitPairingEvent(PairingState.PAIRING_FAILED, -1, event.message)
                            }
                        }
                    }
                }
        }
    }

    /**
     * 发送配对事件并记录日志
     */
    private suspend fun emitPairingEvent(
        state: PairingState,
        code: Int,
        message: String,
        model: BaseDeviceBleReplyModel? = null
    ) {
        // did resolves to resetDid, else did, else "UNKNOW".
        logManager.logD("_pairingEventFlow emit ${state.name}, $code, $message")
        _pairingEventFlow.emit(
            PairingEvent(
                state = state,
                code = code,
                message = message,
                did = pairingModel?.resetDid ?: pairingModel?.did ?: "UNKNOW",
                model = model
            )
        )
    }

    /**
     * 处理设备返回的 BLE 配置状态
     */
    private suspend fun handleBleConfigStatus(model: BaseDeviceBleReplyModel) {
        // Status 0 reports progress, passing the reply's frequency as the code and attaching the
        // reply. Statuses 1–3 report success, 100–108 report failure with the status as the code,
        // and any other status is ignored.
        when (model.status) {
            0 -> {
                isDeviceWorking.set(true)
                emitPairingEvent(PairingState.PAIRING_DOING, model.frequency, "device do pairing", model)
            }

            1 -> {
                isDeviceWorking.set(true)
                emitPairingEvent(PairingState.PAIRING_SUCCEED, 555, "device connecting network")
                // Runs inside pairingJob's collect, so the cancel in handlePairingSucceed stops
                // this collection at its next suspension.
                handlePairingSucceed()
            }

            2 -> {
                // 标记设备以及工作完成
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_SUCCEED, 555, "send pairing config succeed")
                logManager.logD("device succeed to connect network")
            }

            3 -> {
                // 标记设备以及工作完成
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_SUCCEED, 555, "device succeed to connect p2p server")
            }

            // 错误处理逻辑
            100 -> {
                // Clearing isDeviceWorking lets the next startPairing restart the flow instead of
                // returning early.
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 100, "device failed to connect wifi")
            }

            101 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 101, "device did error")
            }

            102 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 102, "device failed to connect network")
            }

            103 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 103, "device failed to connect p2p server")
            }

            104 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 104, "device failed to get key ")
            }

            105 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 105, "sensor error")
            }

            106 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 106, "sd readonly")
            }

            107 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 107, "sd error")
            }

            108 -> {
                isDeviceWorking.set(false)
                emitPairingEvent(PairingState.PAIRING_FAILED, 108, "config file error")
            }

            else -> {}
        }
    }

    /**
     * 处理配对成功
     */
    private suspend fun handlePairingSucceed() {
        // 配对成功，设置状态并停止配对过程
        wantPairing.set(false)

        // The disconnect is only issued when a job was marked active.
        if (isPairing.get()) {
            bluetoothManager.disconnectDevice()
            isPairing.set(false)
        }

        // 取消配对任务
        pairingJob?.cancel()
        pairingJob = null
    }

    /**
     * 停止蓝牙扫描
     */
    fun stopScan() {
        // Delegates directly; pairing state is untouched.
        bluetoothManager.stopScan()
    }

    /**
     * 重新开始配对流程
     */
    private fun rePairing() {
        // Runs in coroutineScope rather than inside pairingJob, so it survives the cancel it
        // performs.
        coroutineScope.launch {
            // 先断开现有连接
            bluetoothManager.disconnectDevice()
            // 取消现有配对任务
            pairingJob?.cancel()
            pairingJob = null
            // 延迟一段时间后再尝试重新配对
            delay(5000)
            if (wantPairing.get()) {
                // Callers clear isPairing before this, so the guard in startPairingInternal passes
                // and the stored address and model are reused.
                startPairingInternal()
            }
        }
    }

    /**
     * 用户主动停止配对
     */
    fun stopPairing() {
        logManager.logD("user call stopPairing")
        // 用户主动停止配对
        wantPairing.set(false)
        // Cleared so the next startPairing is not skipped as "device already working".
        isDeviceWorking.set(false)

        if (isPairing.get()) {
            // The disconnect is launched asynchronously, so this method returns before it
            // completes.
            coroutineScope.launch {
                bluetoothManager.disconnectDevice()
            }
            isPairing.set(false)
        }

        // Cancelled even when isPairing was false, which also stops any pending 500 ms send child.
        pairingJob?.cancel()
        pairingJob = null
    }
    fun dispose() {
        // Also cancels pairingJob and any pending rePairing; coroutines launched afterwards start
        // already cancelled.
        coroutineScope.cancel("BluetoothPairingStrategy disposed")
    }

}
