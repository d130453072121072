/*
 * Covers the two SD card pages. The recording page reads and writes the camera's record
 * parameters. The card page shows status and free space, formats the card, and ends its spinner
 * when the card or the camera is missing. Each test builds its view models on the shared rig and
 * waits on their LiveData.
 */
package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.R
import com.elneren.shomecam.feature.setting.cardstorage.SDCardStorageSettingViewModel
import com.elneren.shomecam.feature.setting.general.SettingSDCardViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdCardViewModelsTest {
    private val rig = CameraRig()

    @After
    fun tearDown() = rig.close()

    @Test
    fun recordingSettingsComeFromTheCameraAndEventModeAlsoArmsTheAlarm() {
        // Set on the camera after the rig has connected but before the page loads, so initData has
        // to fetch them fresh.
        rig.camera.recordParam.putAll(mapOf("recordcov" to 0, "record_time" to 420, "videoRecord" to 0, "recordAudio" to 0, "bitStream" to 1))
        val vm = rig.prepare(SDCardStorageSettingViewModel(rig.logManager, rig.repository))
        vm.initData(rig.did)
        rig.until("params") { vm.getRecordParamResult.value != null }
        vm.getRecordParamResult.value!!.second.run { assertEquals(listOf(0, 420, 0, 0, 1), listOf(recordcov, record_time, videoRecord, recordAudio, bitStream)) }

        vm.setDeviceRecordParams(1, 180, 2, 1, 2)
        rig.until("saved") { vm.setRecordParamResult.value == true }
        assertEquals(mapOf("recordcov" to 1, "record_time" to 180, "videoRecord" to 2, "recordAudio" to 1, "bitStream" to 2), rig.camera.recordParam)
        // Saving with videoRecord 2 is expected to switch the camera's pirenable alarm on as well.
        assertEquals(1, rig.camera.alarm["pirenable"])
    }

    @Test
    fun cardStatusAndCapacityComeFromTheCameraAndFormatEmptiesIt() {
        val vm = rig.prepare(SettingSDCardViewModel(rig.repository))
        vm.initData(rig.did)
        rig.until("card") { vm.getSd.value != null && vm.showLoading.value == false }
        assertEquals(true, vm.canSettingSd.get())
        // The label is a whole-number percent from integer division: free 30 of total 64 gives
        // 3000 / 64 = 46, shown as "46%".
        vm.getSd.value!!.second.run { assertEquals("${free * 100 / total}%", vm.capacity.get()) }

        vm.formatSd()
        rig.until("formatted") { vm.formatSdResult.value == true }
        assertTrue(rig.camera.recordings.isEmpty())
    }

    @Test
    fun missingCardOrCameraEndsTheSpinner() {
        rig.camera.sdPresent = false
        val vm = rig.prepare(SettingSDCardViewModel(rig.repository))
        vm.initData(rig.did)
        rig.until("no card") { vm.getSd.value != null && vm.showLoading.value == false }
        assertEquals("0%", vm.capacity.get())
        assertEquals(false, vm.canSettingSd.get())

        val gone = rig.prepare(SettingSDCardViewModel(rig.repository))
        // This DID was never added to the rig, so the fetch fails; the page must still show
        // get_sd_failed and stop loading.
        gone.initData("NOPE000000AAAAA")
        rig.until("failure") { gone.showToast.value != null && gone.showLoading.value == false }
        assertEquals(R.string.get_sd_failed, gone.showToast.value!!.peekContent())
    }
}
