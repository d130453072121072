/*
 * Seeds the simulated camera with known picture settings and checks that the general settings page
 * shows them as labels. It then changes each setting through the view model, waiting for the
 * camera to hold the new value before making the next change.
 */
package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.feature.setting.general.GeneralSettingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeneralSettingViewModelTest {
    /**
     * With these values the test expects icut 1 shown as "On", whiteLight 2 as "Auto", frameRate 3
     * and nFrameRate 2 as "High", and rate 1 as "Low".
     */
    private val rig = CameraRig { rotmir = 3; icut = 1; whiteLight = 2; frameRate = 3; nFrameRate = 2; rate = 1 }

    @After
    fun tearDown() = rig.close()

    @Test
    fun pageShowsTheCamerasValuesAndChangesReachIt() {
        val vm = rig.prepare(GeneralSettingViewModel(rig.repository, rig.logManager, rig.pathUtils))
        vm.initData(rig.did)
        // Loading counts as done only once every label the assertions read has been filled, not
        // just the first one to arrive.
        rig.until("loaded") {
            vm.rotMirLD.value != null && vm.nightViewNameOb.get() != "" && vm.rateOb.get() != null &&
                vm.whiteLightNameOb.get() != "" && vm.wifiNameOb.get() != "" && vm.sdStatusOb.get() != ""
        }
        assertEquals(3, vm.rotMirLD.value?.peekContent())
        assertEquals("On", vm.nightViewNameOb.get())
        assertEquals("Auto", vm.whiteLightNameOb.get())
        assertEquals(listOf("High", "High", "Low"), listOf(vm.frameOb.get(), vm.nightViewFrameOb.get(), vm.rateOb.get()))
        assertEquals("HomeNet", vm.wifiNameOb.get())
        assertEquals("Normal", vm.sdStatusOb.get())

        // One change at a time, as a person makes them.
        vm.setRotMir(1)
        rig.until("mirror") { rig.camera.rotmir == 1 }
        vm.setIcut(0)
        rig.until("night view") { rig.camera.icut == 0 }
        vm.setWhiteLightValue(1)
        rig.until("white light") { rig.camera.whiteLight == 1 }
        vm.setFrameRateValue(2)
        rig.until("frame rate") { rig.camera.frameRate == 2 }
        vm.setNFrameRateValue(1)
        rig.until("night frame rate") { rig.camera.nFrameRate == 1 }
        vm.setRateValue(3)
        rig.until("bit rate") { rig.camera.rate == 3 }
        // The white light label is read only after the spinner stops; by then whiteLight 1 must
        // read "On".
        rig.until("label") { vm.showLoading.value == false }
        assertEquals("On", vm.whiteLightNameOb.get())
    }
}
