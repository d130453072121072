/*
 * Seeds the camera's scheduled reboot and checks that the timing page shows it. It also checks
 * that picking a new time and a new day changes the camera.
 */
package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.feature.setting.timing.TimingManageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimingManageViewModelTest {
    private val rig = CameraRig()

    @After
    fun tearDown() = rig.close()

    @Test
    fun rebootScheduleComesFromTheCameraAndChangesReachIt() {
        rig.camera.restartTime = 5
        rig.camera.restartCycle = 3
        val vm = rig.prepare(TimingManageViewModel(rig.repository, rig.logManager))
        vm.initData(rig.did)
        // The page shows a three-hour window: slot 5 reads 12:00-15:00 here, and slot 7 reads
        // 18:00-21:00 further on.
        rig.until("schedule") { vm.restartTimeOb.get() == "12:00-15:00" }
        assertEquals(3, vm.weekdayDetailSelectOb.get())

        vm.selectRestartTime(7)
        rig.until("reboot time") { rig.camera.restartTime == 7 }
        vm.selectWeekday(0)
        rig.until("reboot day") { rig.camera.restartCycle == 0 }
        assertEquals("18:00-21:00", vm.restartTimeOb.get())
    }
}
