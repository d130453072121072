/*
 * Bridges a lower-level Bluetooth manager to one stream of NexusEvent values. From construction it
 * listens to the manager's event flow and turns connection progress, write acknowledgements,
 * disconnections and JSON replies read from the device into emissions on nexusEventFlow. startScan
 * watches the manager's device flow until a device with the target name appears, then stops
 * scanning and connects to its MAC address; stopScan undoes this. Three atomic flags are shared by
 * these paths: isScanning guards a single scan, while userWantSend and sendCheckSucceed decide
 * whether a disconnect triggers a reconnect. Commands are serialized to JSON and passed to the
 * manager with its split size.
 */
package com.zw.bluenexus

import com.elneren.shomecam.core.utils.bluetooth.BluetoothEvent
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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 蓝牙Nexus策略
 *
 * 负责处理与蓝牙设备的连接、扫描和交互。
 *
 * @property bluetoothManager 蓝牙管理器
 * @property logManager 日志管理器
 */
@Singleton
class BluetoothNexusStrategy @Inject constructor(
    private val bluetoothManager: BluetoothManagerKT,
    private val logManager: LogManager
) {
    /**
     * All collectors and emits run in this scope. SupervisorJob keeps one failing child from
     * cancelling the others, and cancelling the scope in cleanup ends every job launched in it.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var bluetoothEventJob: Job? = null
    private var bluetoothDeviceJob: Job? = null

    private val isScanning = AtomicBoolean(false)
    /**
     * Starts true, so a disconnect before any scan never reconnects. startScan sets it to false,
     * and a WRITE_DATA_SUCCEED event sets it back to true.
     */
    private val sendCheckSucceed = AtomicBoolean(true)
    /**
     * Set by startScan and cleared by stopScan; together with sendCheckSucceed it gates
     * reconnection in handleDisconnected.
     */
    private val userWantSend = AtomicBoolean(false)
    /**
     * Compared with each scanned device's name. startScan assigns it only after launching the
     * device collector.
     */
    private var targetDeviceName: String? = null
    /**
     * Taken from the matched device so handleDisconnected can reconnect to the same address. It
     * stays null until a match, and then no reconnect is attempted.
     */
    private var targetDeviceAddress: String? = null

    /**
     * With replay 0, an event emitted while nobody is subscribed is dropped rather than kept for
     * later subscribers.
     */
    private val _nexusEventFlow = MutableSharedFlow<NexusEvent>(
        replay = 0, // 不需要新订阅者接收旧事件
        extraBufferCapacity = 1 // 至少有1个额外的事件槽，避免在没有订阅者或订阅者来不及处理时阻塞emit
    )
    val nexusEventFlow: SharedFlow<NexusEvent> = _nexusEventFlow.asSharedFlow()

    /**
     * Runs once per instance, so the event collector starts as soon as the singleton is injected.
     */
    init {
        // 初始化时设置蓝牙事件监听器
        setupBluetoothEventListener()
    }

    /**
     * Cancelling an earlier job first keeps a repeated call from leaving two collectors that would
     * handle every event twice. An exception from the manager's flow or from handleBluetoothEvent
     * is logged by catch and ends the collection.
     */
    private fun setupBluetoothEventListener() {
        bluetoothEventJob?.cancel() // 确保之前的job被取消
        bluetoothEventJob = bluetoothManager.events
            .onEach { event ->
                handleBluetoothEvent(event)
            }
            .catch { e ->
                logManager.logE("Bluetooth event error: ${e.message}")
            }
            .launchIn(coroutineScope)
    }

    /**
     * CONNECTING, CONNECTED and SERVICES_DISCOVERED all report NEXUS_STATE_PREPARE with different
     * text. CHARACTERISTIC_FOUNDED reports NEXUS_STATE_ALREADY, and BLE_CLOSE and ERROR report
     * NEXUS_STATE_FAILED carrying the manager's code. Other states emit nothing. Each emit runs in
     * its own launched coroutine, so this handler never suspends.
     */
    private fun handleBluetoothEvent(event: BluetoothEvent) {
        when (event.state) {
            BluetoothState.READ_DATA_SUCCEED -> {
                handleReadData(event.message)
            }

            BluetoothState.CONNECTING -> {
                // 表明正在连接
                val nexusEvent = NexusEvent(
                    NexusState.NEXUS_STATE_PREPARE, 555,
                    "connecting target device"
                )
                coroutineScope.launch { _nexusEventFlow.emit(nexusEvent) }
            }

            BluetoothState.CONNECTED -> {
                val nexusEvent = NexusEvent(
                    NexusState.NEXUS_STATE_PREPARE, 555,
                    "connected target device"
                )
                coroutineScope.launch { _nexusEventFlow.emit(nexusEvent) }
            }

            // 发现了目标设备上的服务（GATT Service），这是与设备进行数据交互的基础
            BluetoothState.SERVICES_DISCOVERED -> {
                val nexusEvent = NexusEvent(
                    NexusState.NEXUS_STATE_PREPARE, 555,
                    "discovered target device service"
                )
                coroutineScope.launch { _nexusEventFlow.emit(nexusEvent) }
            }

            BluetoothState.CHARACTERISTIC_FOUNDED -> {
                logManager.logD("CHARACTERISTIC_FOUNDED")
                val nexusEvent = NexusEvent(
                    NexusState.NEXUS_STATE_ALREADY, 555,
                    "target device characteristic be founded"
                )
                coroutineScope.launch { _nexusEventFlow.emit(nexusEvent) }
            }

            BluetoothState.WRITE_DATA_SUCCEED -> {
                // Marks the last write as acknowledged, which stops handleDisconnected from
                // reconnecting.
                sendCheckSucceed.set(true) // 写入成功，重置标志位
                logManager.logD("write succeed")
            }

            BluetoothState.DISCONNECTED -> {
                logManager.logD("nexus DISCONNECTED")
                handleDisconnected()
            }

            BluetoothState.BLE_CLOSE -> {
                val nexusEvent = NexusEvent(
                    NexusState.NEXUS_STATE_FAILED, event.code,
                    "蓝牙未开启"
                )
                coroutineScope.launch { _nexusEventFlow.emit(nexusEvent) }
            }

            BluetoothState.ERROR -> {
                val nexusEvent = NexusEvent(
                    NexusState.NEXUS_STATE_FAILED, event.code,
                    "nexus bluetooth error"
                )
                coroutineScope.launch { _nexusEventFlow.emit(nexusEvent) }
            }

            else -> {

            }
        }
    }

    /**
     * Parses the message twice: first as the base model to read pro, then as the reply type for
     * that protocol. A message that fails to parse, or that has no pro, returns silently after
     * being logged.
     */
    private fun handleReadData(message: String) {
        logManager.logD(message)
        val baseReplyModel =
            TCGson.fromJson<BleCheckBaseReplyModel>(message) ?: return
        val protocolType =
            baseReplyModel.pro ?: return // Ensure protocolType is not null
        val tmpNexusEvent: NexusEvent? = when (protocolType) {
            "ble_check" -> {
                // 将字符串转换为BleCheckDeviceReplyModel对象
                val model = TCGson.fromJson<BleCheckDeviceReplyModel>(message)
                // A null status, from a missing or unparsable check model, is still passed to
                // fromErrorCode, so every "ble_check" reply yields an event.
                val nexusState = NexusState.fromErrorCode(model?.status)
                NexusEvent(nexusState, 555)
            }

            "ble_reset" -> {
                val resetBleDeviceReplyModel =
                    TCGson.fromJson<BleResetDeviceReplyModel>(message)
                // 从model中获取结果
                val resetResult = resetBleDeviceReplyModel?.result
                // Only a result of exactly 0 counts as success. For example, a "ble_reset" reply
                // with result 0 emits NEXUS_STATE_WRITE_RESET_SUCCEED, while result 1 or a missing
                // result emits nothing.
                if (resetResult != null && resetResult == 0) {
                    // 重置成功，发送重置成功事件
                    NexusEvent(NexusState.NEXUS_STATE_WRITE_RESET_SUCCEED, 555)
                } else {
                    // 重置失败, 后续逻辑待处理
                    null
                }
            }

            "ble_restart" -> {
                val restartReplyModel =
                    TCGson.fromJson<BleRestartDeviceReplyModel>(message)
                // 从model中获取结果
                val restartResult = restartReplyModel?.result
                if (restartResult != null && restartResult == 0) {
                    // 重启成功，发送重启成功事件
                    NexusEvent(NexusState.NEXUS_STATE_WRITE_RESTART_SUCCEED, 555)
                } else {
                    // 重启失败, 后续逻辑待处理
                    null
                }
            }

            else -> null
        }
        // Unrecognized pro values and failed reset or restart replies reach this point as null, so
        // they emit no event.
        if (tmpNexusEvent != null) {
            coroutineScope.launch { _nexusEventFlow.emit(tmpNexusEvent) }
        }
    }

    /**
     * Disconnects first and then connects again to the stored address, all in one launched
     * coroutine.
     */
    private fun handleDisconnected() {
        // 只有在发送检查失败且用户之前有发送意图时，才尝试重连
        if (!sendCheckSucceed.get() && userWantSend.get()) {
            logManager.logD("reconnect after 15s")
            coroutineScope.launch {
                bluetoothManager.disconnectDevice() // 确保旧连接已断开
                logManager.logD("reconnect")
                targetDeviceAddress?.let { bluetoothManager.connectDevice(it) }
            }
        }
    }

    /**
     * 开始扫描指定名称的蓝牙设备。
     *
     * @param name 要扫描的目标设备名称
     */
    fun startScan(name: String) {
        userWantSend.set(true) // 用户想要发送消息
        // Only the call that flips the flag from false to true starts a scan. A second call while
        // scanning only sets userWantSend.
        if (isScanning.compareAndSet(false, true)) {
            // Until a write is acknowledged, a disconnect after this point triggers a reconnect.
            sendCheckSucceed.set(false) // 开始扫描，假设之前未成功

            bluetoothDeviceJob?.cancel() // 取消之前的设备流监听
            bluetoothDeviceJob = bluetoothManager.devices
                .onEach { device ->
                    // 检查发现的设备名称是否与目标一致
                    if (device.name == targetDeviceName) {
                        // 再次确认isScanning状态，避免重复操作
                        if (isScanning.compareAndSet(true, false)) {
                            bluetoothManager.stopScan()
                            bluetoothDeviceJob?.cancel() // 停止后取消本次设备流监听
                        } 

                        // 连接到目标设备
                        val deviceAddress = device.macAddress
                        bluetoothManager.connectDevice(deviceAddress)
                        // The address is stored after connectDevice returns, so it is in place for
                        // later reconnects.
                        targetDeviceAddress = deviceAddress
                    }
                    logManager.logD("name: ${device.name}")
                }
                .catch { e ->
                    logManager.logE(e.message ?: "Unknown error in device scan")
                }
                .launchIn(coroutineScope)

            targetDeviceName = name
            bluetoothManager.startScan()

            // 发出正在扫描事件
            val scanningEvent = NexusEvent(
                NexusState.NEXUS_STATE_SCANNING, 555,
                "scanning target device"
            )
            // Reports NEXUS_STATE_SCANNING only for a scan that this call actually started.
            coroutineScope.launch { _nexusEventFlow.emit(scanningEvent) }
        }
    }


    /**
     * 停止蓝牙扫描并断开连接。
     */
    fun stopScan() {
        // With the flag cleared, later disconnects no longer trigger a reconnect.
        userWantSend.set(false) // 用户不再想发送消息
        isScanning.set(false)
        bluetoothManager.stopScan()
        bluetoothDeviceJob?.cancel() // 取消设备流监听，避免停止后仍连接

        // The disconnect is launched, so stopScan returns before the disconnect finishes.
        coroutineScope.launch {
            bluetoothManager.disconnectDevice()
        }
    }

    /**
     * 检查设备状态
     */
    fun checkDeviceStatus(appCom: String, did: String) {
        // 检查设备状态的逻辑
        val bleDeviceCheckModel = BleCheckSendModel(appCom, did)
        // The reply comes back later as READ_DATA_SUCCEED with pro "ble_check" and is turned into
        // an event by handleReadData.
        val jsonString = TCGson.toJson(bleDeviceCheckModel)
        bluetoothManager.sendMsg2Device(jsonString, BluetoothManagerKT.splitSize)
    }


    /**
     * 重置设备
     */
    fun resetDevice(did: String) {
        // A successful "ble_reset" reply later emits NEXUS_STATE_WRITE_RESET_SUCCEED.
        val resetCommand = BleCheckBaseSendModel("ble_reset", did)
        val jsonString = TCGson.toJson(resetCommand)
        bluetoothManager.sendMsg2Device(jsonString, BluetoothManagerKT.splitSize)
    }



    /**
     * 重启设备
     */
    fun rebootDevice(did: String) {
        // A successful "ble_restart" reply later emits NEXUS_STATE_WRITE_RESTART_SUCCEED.
        val restartCommand = BleCheckBaseSendModel("ble_restart", did)
        val jsonString = TCGson.toJson(restartCommand)
        bluetoothManager.sendMsg2Device(jsonString, BluetoothManagerKT.splitSize)
    }


    /**
     * 清理协程作用域，取消所有作业。
     */
    fun cleanup() {
        // Once the scope is cancelled, coroutines launched in it do not run, so later emits and
        // collectors have no effect. init does not run again, so the instance stays inactive.
        coroutineScope.cancel("BluetoothNexusStrategy cleanup")
        bluetoothEventJob?.cancel()
        bluetoothDeviceJob?.cancel()
    }

}
