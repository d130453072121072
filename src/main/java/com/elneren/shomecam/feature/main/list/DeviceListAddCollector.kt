/*
 * Handles add results: a false flag shows the add_device_max_remind toast, while a true flag
 * inserts a new item for the did at position 0 and scrolls to the top, unless the adapter already
 * holds that did.
 */
package com.elneren.shomecam.feature.main.list

import com.elneren.shomecam.R
import com.elneren.shomecam.widget.showToast
import kotlinx.coroutines.flow.FlowCollector

class DeviceListAddCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Pair<Boolean, String>> {
    override suspend fun emit(value: Pair<Boolean, String>) {
        owner.apply {
            val result = value.first
            if (!result) {
                context?.run {
                    showToast(owner.getString(R.string.add_device_max_remind), this)
                }
            } else {
                actViewModel.logManager.logD("添加流程执行完毕，等待UI刷新")
                // The value is -1 when no item matches the did and also when the adapter or its
                // items are null, so in both cases the insert branch runs.
                val finalIndex = listAdapter?.items?.indexOfFirst { it.did == value.second } ?: -1
                actViewModel.logManager.logD("获取item位置index: $finalIndex")
                if (finalIndex == -1) {
                    listAdapter?.apply {
                        add(
                            0, DeviceListItemViewModel(
                                actViewModel.deviceRepository,
                                actViewModel.pathUtils, actViewModel.logManager, value.second, false
                            )
                        )
                    }

                    // 滚动到顶部新添加的item
                    mBinding.rvDevice.scrollToPosition(0)
                }
            }
        }
    }
}
