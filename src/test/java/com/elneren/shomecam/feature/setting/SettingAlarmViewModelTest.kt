package com.elneren.shomecam.feature.setting

import com.elneren.shomecam.feature.setting.alarm.SettingAlarmViewModel
import com.elneren.shomecam.http.HttpRepository
import com.elneren.shomecam.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingAlarmViewModelTest {
    private val rig = CameraRig {
        alarm.putAll(mapOf("pirenable" to 1, "pirsensitive" to 3, "pirDelayTime" to 60, "pirPush" to 1, "pirvideotime" to 30))
    }
    private val vm = rig.prepare(
        SettingAlarmViewModel(rig.repository, HttpRepository(rig.logManager, RetrofitClient(rig.logManager), rig.preferencesUtils), rig.preferencesUtils, rig.logManager)
    )

    @After
    fun tearDown() = rig.close()

    /**
     * Reads the repository's own copy of the alarm synchronously; it is null when the fetch fails,
     * which keeps until polling.
     */
    private fun appsAlarm() = runBlocking { rig.repository.getAlarm(rig.did) }.getOrNull()

    @Test
    fun alarmSettingsComeFromTheCameraAndChangesReachIt() {
        vm.initDate(rig.did)
        rig.until("alarm") { vm.getAlarmModel.value != null }
        vm.getAlarmModel.value!!.run { assertEquals(listOf(1, 3, 60, 1, 30), listOf(pirenable, pirsensitive, pirDelayTime, pirPush, pirvideotime)) }

        // Each change waits for the app's own copy too, as the next one builds on it.
        vm.closeAlarm()
        rig.until("motion detection off") { rig.camera.alarm["pirenable"] == 0 && appsAlarm()?.pirenable == 0 }
        vm.closeAlarmPush()
        rig.until("push off") { rig.camera.alarm["pirPush"] == 0 && appsAlarm()?.pirPush == 0 }
        vm.setAlarm(pirsensitive = 1, pirdelaytime = 300, pirvideotime = 180)
        rig.until("levels") { rig.camera.alarm.let { it["pirsensitive"] == 1 && it["pirDelayTime"] == 300 && it["pirvideotime"] == 180 } }
        // setAlarm changes only the levels, so detection stays off from the earlier closeAlarm.
        assertEquals(0, rig.camera.alarm["pirenable"])
    }

    @Test
    fun humanTrackSwitchesOnTheCameraAndSharesItsOwnPage() {
        // Adds a second share page so that the human track page comes back with id 2 while the
        // frame page has id 1.
        rig.server.moments += mapOf("id" to 2, "title" to "Track", "url" to "${rig.server.baseUrl}moments/2")
        vm.initDate(rig.did)
        rig.until("track state") { vm.getTrackModelLD.value != null }
        assertEquals(true, vm.showTrack.get())

        vm.switchHumTrack()
        rig.until("tracking on") { rig.camera.humTrack == 1 }
        // The two waits are needed because the camera switches first and only then does the page's
        // own track model show the change.
        rig.until("shown") { vm.getTrackModelLD.value?.peekContent()?.humTrack == 1 }

        vm.getHumanFrameShareModel()
        vm.getHumanTrackShareModel()
        rig.until("share pages") { vm.getHumanFrameShareModelLD.value != null && vm.getHumanTrackShareModelLD.value != null }
        assertEquals(1, vm.getHumanFrameShareModelLD.value!!.peekContent().id)
        assertEquals(2, vm.getHumanTrackShareModelLD.value!!.peekContent().id)
    }
}
