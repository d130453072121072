/*
 * Refreshes the cover image of the list item whose did matches each emitted did; a did not in the
 * adapter, or a null adapter, is ignored.
 */
package com.elneren.shomecam.feature.main.list

import kotlinx.coroutines.flow.FlowCollector

class DeviceListCoverCollector(
    private val owner: DeviceListFragment
) : FlowCollector<String> {
    override suspend fun emit(did: String) {
        owner.apply {
            val location = listAdapter?.items?.indexOfFirst { it.did == did } ?: -1
            if (location != -1) {
                val item = listAdapter?.getItem(location)
                item?.updateCoverImage()
            }
        }
    }
}
