/*
 * Passes each status emitted for a did to the first list item with that did through
 * updateP2PStatus; an unknown did or a null adapter is ignored.
 */
package com.elneren.shomecam.feature.main.list

import com.elneren.remotedevice.DeviceStatusModel
import kotlinx.coroutines.flow.FlowCollector

class DeviceListStatusCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Pair<String, DeviceStatusModel>> {
    override suspend fun emit(value: Pair<String, DeviceStatusModel>) {
        val did = value.first
        val state = value.second
        owner.listAdapter?.apply {
            items?.find { it.did == did }?.updateP2PStatus(state)
        }
    }
}
