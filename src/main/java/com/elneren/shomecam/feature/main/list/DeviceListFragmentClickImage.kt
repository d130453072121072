/*
 * Handles an image click by asking the repository to reconnect the device.
 */
package com.elneren.shomecam.feature.main.list

suspend fun DeviceListFragment.clickImage(did: String){
    actViewModel.deviceRepository.reconnectDevice(did)
}
