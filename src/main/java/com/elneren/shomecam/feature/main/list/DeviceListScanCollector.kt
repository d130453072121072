/*
 * Every emission, true or false, starts scanApDevice on the activity view model and then posts
 * false to showLoading.
 */
package com.elneren.shomecam.feature.main.list

import kotlinx.coroutines.flow.FlowCollector

class DeviceListScanCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.apply {
            actViewModel.logManager.logD("mViewModel.scanApDevice()")
            actViewModel.scanApDevice()
            actViewModel.showLoading.postValue(false)
        }
    }
}
