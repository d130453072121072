/*
 * On each init result, a true flag rebuilds the whole list from the repository's devices, with one
 * item per device in repository order. If at least one device exists, it then reports tracking
 * with the Android ID and the package name. The loading indicator is turned off in both cases.
 */
package com.elneren.shomecam.feature.main.list

import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector

class DeviceListInitCollector(
    private val owner: DeviceListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.apply {
            owner.actViewModel.logManager.logD("receive initDeviceSucceed")
            if (value) {
                // 只有成功获取到数据，才更新UI
                actViewModel.logManager.logD("actViewModel.deviceRepository.getDevicesDid(): ${actViewModel.deviceRepository.getDevices().size}")

                listAdapter?.apply {
                    submitList(actViewModel.deviceRepository.getDevices().map {
                        DeviceListItemViewModel(
                            actViewModel.deviceRepository,
                            actViewModel.pathUtils, actViewModel.logManager, it.did, false
                        )
                    })
                }

                val hasD = actViewModel.deviceRepository.getDeviceSize() > 0
                if (hasD) {
                    val androidId: String = Settings.Secure.getString(
                        requireContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    actViewModel.tracking(androidId, requireActivity().packageName)
                }
            }
            // postValue hands the hide to LiveData's main-thread dispatch, and it also runs on the
            // false path.
            actViewModel.showLoading.postValue(false)
        }
    }

}
