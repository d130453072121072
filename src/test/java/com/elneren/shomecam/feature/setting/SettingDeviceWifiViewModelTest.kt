/*
 * Checks that the camera Wi-Fi page shows the current network and the scan list the camera
 * reports. It also checks that choosing another network with a password changes the camera's
 * credentials.
 */
package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingDeviceWifiViewModelTest {
    private val rig = CameraRig()

    @After
    fun tearDown() = rig.close()

    @Test
    fun cameraWifiAndItsScanShowAndASwitchReachesTheCamera() {
        val vm = rig.prepare(SettingDeviceWifiViewModel(rig.repository, rig.logManager))
        vm.initDate(rig.did)
        vm.initDeviceWifiData()
        rig.until("wifi") { vm.currentWifiSafe.get() != "" && rig.repository.scanWifi.value != null }
        assertEquals(listOf("HomeNet", "Connected", "WPA2_PSK(AES)"), listOf(vm.currentWifiName.get(), vm.currentWifiState.get(), vm.currentWifiSafe.get()))
        // The scan result lands in the repository's scanWifi, not the view model, and its SSIDs
        // must match the camera's networks in the same order.
        assertEquals(rig.camera.networks.map { it.ssid }, rig.repository.scanWifi.value!!.data!!.map { it.ssid })

        vm.setDeviceWifi("Neighbour", "secret")
        rig.until("switched") { vm.setWifi.value != null }
        assertEquals(true, vm.setWifi.value!!.peekContent())
        assertEquals("Neighbour" to "secret", rig.camera.wifiSsid to rig.camera.wifiPwd)
    }
}
