/*
 * Handles deregister results: a true flag removes the matching did's item from the adapter, if it
 * is there, and then calls deregisterCyPush for that did; a false flag only logs.
 */
package com.elneren.shomecam.feature.main.list

import kotlinx.coroutines.flow.FlowCollector

class DeviceListDeregisterCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Pair<Boolean, String>> {
    override suspend fun emit(value: Pair<Boolean, String>) {
        owner.apply {
            actViewModel.logManager.logD("ui result: ${value.first}  did: ${value.second}")
            if (value.first) {
                val finalIndex = listAdapter?.items?.indexOfFirst { it.did == value.second } ?: -1
                actViewModel.logManager.logD("ui finalIndex: $finalIndex")
                if (finalIndex != -1) {
                    listAdapter?.removeAt(finalIndex)
                }
                // This runs even when no list item matched the did.
                actViewModel.deregisterCyPush(value.second)
            }
        }
    }
}
