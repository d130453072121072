package com.elneren.shomecam.feature.blecheck

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.bluenexus.BluetoothNexusStrategy
import com.zw.bluenexus.NexusState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Checks an offline camera over BLE: finds it by its did, asks for its status once its
 * characteristic is ready (BluetoothStateCollector), and reboots or resets it on request.
 */
class BleCheckViewModel @Inject constructor(
    val manager: BluetoothNexusStrategy,
    val deviceRepository: DeviceRepository,
    val logManager: LogManager,
) : BaseViewModel() {
    val handler = Handler(Looper.getMainLooper())
    var did: String? = null
    val status = MutableLiveData<Event<NexusState>>()

    init {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            manager.nexusEventFlow.collect(BluetoothStateCollector(this@BleCheckViewModel))
        }
    }

    fun startCheck(did: String) {
        this.did = did
        manager.startScan(did)
    }

    fun rebootDevice() {
        did?.let { manager.rebootDevice(it) }
    }

    fun resetDevice() {
        did?.let { manager.resetDevice(it) }
    }

    /** A reset camera forgets its owner, so it leaves the list and is added again by pairing. */
    fun removeDevice() {
        val id = did ?: return
        viewModelScope.launch {
            runCatching { deviceRepository.removeDevice(id) }
                .onFailure { logManager.logE("removeDevice failed for $id: ${it.message}") }
        }
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        manager.stopScan()
    }
}
