/*
 * Tells the first list item whose did equals the emitted string to update its features; with no
 * match or no adapter, nothing happens.
 */
package com.elneren.shomecam.feature.main.list

import kotlinx.coroutines.flow.FlowCollector

class DeviceListFeaturesCollector(
    private val owner: DeviceListFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        owner.apply {
            actViewModel.logManager.logD("receive updateDeviceFeaturesFlow did: $value")
            listAdapter?.apply {
                items?.find { it.did == value }?.updateFeatures()
            }
        }
    }
}
