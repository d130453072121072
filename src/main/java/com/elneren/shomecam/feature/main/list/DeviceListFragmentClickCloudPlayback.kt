/*
 * Handles a cloud-playback click by fetching the device's cloud storage info.
 */
package com.elneren.shomecam.feature.main.list

suspend fun DeviceListFragment.clickCloudPlayback(did: String) {
    actViewModel.getCloudStorageInfo(did)
}
