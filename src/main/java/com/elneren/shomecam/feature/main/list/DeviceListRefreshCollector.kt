/*
 * Ends pull-to-refresh on any refresh result, whatever its flag or count.
 */
package com.elneren.shomecam.feature.main.list

import kotlinx.coroutines.flow.FlowCollector

class DeviceListRefreshCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Pair<Boolean, Int>> {
    override suspend fun emit(value: Pair<Boolean, Int>) {
        owner.apply {
            // Passing null removes all queued callbacks, which cancels the pending refresh timeout
            // once a result has arrived.
            refreshTimeoutHandler.removeCallbacksAndMessages(null)
            isRefreshing = false
            if (value.first) {
                mBinding.srlList.finishRefresh()
            } else {
                mBinding.srlList.finishRefresh()
            }
        }
    }
}
