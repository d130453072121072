/*
 * Collects hotspots from ApPairingStrategy.pairingDevices into apDevices between startScan and
 * stopScan, keeping one entry per MAC address. startScan does not clear apDevices, so hotspots
 * found earlier stay listed after a restart.
 */
package com.elneren.shomecam.feature.addDevice.appairing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.log.LogManager
import com.zw.pairingnetwork.ApPairingStrategy
import com.zw.pairingnetwork.SelectApModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lists the camera hotspots the phone's Wi-Fi scan finds, each once.
 */
class SearchApPairingDeviceViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val apPairingStrategy: ApPairingStrategy,
    val logManager: LogManager,
) : BaseViewModel() {
    val apDevices = MutableLiveData<List<SelectApModel>>(emptyList())
    private var scanJob: Job? = null

    fun startScan() {
        scanJob?.cancel()
        // UNDISPATCHED runs the coroutine at once, up to collect's first suspension, so the
        // collector is subscribed before apPairingStrategy.startScan() below runs.
        scanJob = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            apPairingStrategy.pairingDevices.collect { model ->
                val list = apDevices.value.orEmpty()
                // The first copy of a hotspot wins: for MACs A, B, A the list ends as [A, B]. list
                // + model builds a new list instead of changing the one observers hold.
                if (list.none { it.macAddress == model.macAddress }) apDevices.value = list + model
            }
        }
        apPairingStrategy.startScan()
    }

    fun stopScan() {
        scanJob?.cancel()
        scanJob = null
        apPairingStrategy.stopScan()
    }

    override fun onCleared() {
        super.onCleared()
        stopScan()
    }
}
