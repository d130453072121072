/*
 * Turns Bluetooth connection events from a flow into view-model updates. A failure with the
 * closed-Bluetooth code posts a toast, and an already-connected state schedules a device status
 * check. Every event with a non-null state is then posted to the view model's status, with
 * postValue, so collection can run on any thread.
 */
package com.elneren.shomecam.feature.blecheck

import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.bluetooth.BluetoothManagerKT
import com.elneren.shomecam.core.utils.event.Event
import com.zw.bluenexus.NexusEvent
import com.zw.bluenexus.NexusState
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothStateCollector(
    private val viewModel: BleCheckViewModel,
) : FlowCollector<NexusEvent> {

    override suspend fun emit(event: NexusEvent) {

        when (event.state) {
            NexusState.NEXUS_STATE_FAILED -> {
                // Only failure code CODE_BLE_CLOSE (-13) raises the toast. Other failures just update status.
                if (event.code == BluetoothManagerKT.CODE_BLE_CLOSE) {
                    viewModel.showToast.postValue(Event(R.string.please_open_ble))
                }
            }

            NexusState.NEXUS_STATE_ALREADY -> {
                // The check runs 500 ms later on the view model's handler and reads did at that
                // moment, so it is skipped if did is null by then.
                viewModel.handler.postDelayed({
                    viewModel.did?.let {
                        viewModel.manager.checkDeviceStatus(
                            "goodcam",
                            it,
                        )
                    }
                }, 500)
            }

            else -> {}
        }
        // This runs after the branch for every non-null state, including failed and already, so
        // the status is posted even when a toast or check was triggered.
        event.state?.let {
            viewModel.status.postValue(Event(it))
        }
    }
}
