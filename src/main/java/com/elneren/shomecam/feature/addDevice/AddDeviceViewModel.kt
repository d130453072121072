/*
 * Bridges the add-device screen to the Bluetooth manager. Every manager call runs on the IO
 * dispatcher inside viewModelScope, and exceptions are caught and logged instead of reaching the
 * caller. From construction onward, the view model listens to the manager's event stream and logs
 * connect, disconnect and error states. openBleRemindLD tells the UI whether Bluetooth was off
 * when a scan was requested. onCleared stops the scan and then disconnects.
 */
package com.elneren.shomecam.feature.addDevice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.bluetooth.BluetoothState
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddDeviceViewModel @Inject constructor(val bluetoothManager: BluetoothManagerKT,val logManager :LogManager) : BaseViewModel(){
    val queryPrefixLD = MutableLiveData<Event<List<String>>>()

    val openBleRemindLD = MutableLiveData<Event<Boolean>>()

    init {
        // collect suspends until viewModelScope is cancelled, so this listener stays active for
        // the whole life of the view model; states other than the three below are ignored.
        viewModelScope.launch(Dispatchers.IO) {
            bluetoothManager.events.collect { event ->
                when (event.state) {
                    BluetoothState.CONNECTED -> {
                        logManager.logE("设备已连接")
                    }
                    BluetoothState.DISCONNECTED -> {
                        logManager.logE("设备已断开")
                    }
                    BluetoothState.ERROR -> {
                        logManager.logE("发生错误: ${event.message}")
                    }
                    else -> {}
                }
            }
        }
    }

    fun startScan() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 检查蓝牙是否开启
                if (!bluetoothManager.isBluetoothEnabled()) {
                    // 蓝牙未开启，提醒用户开启蓝牙
                    openBleRemindLD.postValue(Event(true))
                    // When Bluetooth is off, the scan is never started and only the reminder is
                    // posted.
                    return@launch
                }


                // Posting false after the check passes tells observers that Bluetooth is now on,
                // superseding an earlier true.
                openBleRemindLD.postValue(Event(false))

                bluetoothManager.startScan()

                // logger
                logManager.logD("开始扫描蓝牙设备")
            } catch (e: Exception) {
                // 错误日志
                logManager.logE("开始扫描失败: ${e.message}")
            }
        }
    }

    fun closeBleList(){
        // Closing the list only stops scanning and leaves any connection in place.
        stopScan()
    }

    fun stopScan() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                bluetoothManager.stopScan()


                // 信息日志
                logManager.logD("停止扫描蓝牙设备")
            } catch (e: Exception) {
                // 错误日志
                logManager.logE("停止扫描失败: ${e.message}")
            }
        }
    }

    fun connectDevice( address: String) {
        // Each call launches its own coroutine, so calls made in quick succession are not ordered
        // against each other.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                logManager.logD("开始连接设备: $address")

                bluetoothManager.connectDevice( address)

            } catch (e: Exception) {
                // A failure is only logged, and no result reaches the UI.
                logManager.logE("连接设备失败: ${e.message}")

            }
        }
    }

    fun disconnectDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The returned result is only logged.
                val result = bluetoothManager.disconnectDevice()
                logManager.logD("断开设备连接，结果: $result")
            } catch (e: Exception) {
                logManager.logE("断开连接失败: ${e.message}")
            }
        }
    }


    // 在不需要时，确保清理资源
    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled once onCleared runs, so cleanup uses a new scope
        // that no lifecycle owns.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                bluetoothManager.stopScan() // 停止扫描
            } catch (e: Exception) {
                logManager.logE("停止扫描失败: ${e.message}")
            }
            // A separate try lets the disconnect still run if stopping the scan throws, and any
            // disconnect failure is silently dropped.
            try {
                // 尝试断开设备连接
                bluetoothManager.disconnectDevice()
            } catch (e: Exception) {
                // 忽略异常
            }
        }
    }
}
