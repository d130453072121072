/*
 * Drives the feed-plan list, add and edit view models, and the edit screen, against a simulated
 * feeder reached through P2PLink. setUp brings the application's own repository online with that
 * camera before each test, and tearDown frees it. Plans are either seeded straight into
 * camera.feedPlans or created through a view model. Each result is checked both in the camera's
 * stored JSON and in the list as shownPlans reads it back.
 */
package com.elneren.shomecam.feature.feed

import android.os.Looper
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.FeedPlanModel
import com.elneren.shomecam.CrashApplication
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.stubs.camera.P2PLink
import com.elneren.stubs.camera.SimulatedCamera
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.time.LocalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed-plan screens and their view models against the app's engine and a simulated feeder. */
@RunWith(RobolectricTestRunner::class)
class FeedPlanViewModelTest {
    private val did = "SIMC-000004-PQRST"
    private lateinit var camera: SimulatedCamera
    private lateinit var repository: DeviceRepository
    private lateinit var logManager: LogManager
    private lateinit var list: FeedPlanListViewModel

    @Before
    fun setUp() {
        // The password given here matches the one passed to addDevice below.
        camera = P2PLink.addCamera(SimulatedCamera(did, pwd = "pw-4"))
        // The app's own engine, which its screens are given.
        val app = ApplicationProvider.getApplicationContext<CrashApplication>()
        logManager = app.logManager
        repository = app.deviceRepository
        runBlocking {
            // Waits up to 5 seconds for the first p2pSOReady emission before adding the device.
            withTimeout(5_000) { repository.p2pSOReady.first() }
            repository.addDevice("cam", did, "admin", "pw-4", "0", null)
            // Polls every 20 ms until the camera is online, failing after 10 seconds, so each test
            // starts with a reachable device.
            withTimeout(10_000) { while (!repository.isOnline(did)) delay(20) }
        }
        list = FeedPlanListViewModel(repository, logManager)
        list.initData(did)
    }

    @After
    fun tearDown() {
        // Frees the repository and resets the link before the next test adds its own camera.
        repository.free()
        P2PLink.reset()
    }

    /** Runs the main looper, where the view models' coroutines resume, until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // After 15 seconds of real time, check throws IllegalStateException naming what was
            // awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor also moves the looper clock ahead 10 ms, so delayed posts come due. The
            // sleep gives the engine's threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The list as the list screen shows it on resume. */
    private fun shownPlans(): List<FeedPlanModel> {
        // Clearing the LiveData first makes the wait see this refresh's result rather than an
        // earlier one.
        list.feedPlansLD.value = null
        list.refreshData()
        waitFor("plan list") { list.feedPlansLD.value != null }
        // peekContent leaves the event unhandled, so it can be read again.
        return list.feedPlansLD.value!!.peekContent()
    }

    /**
     * Puts a plan on the camera directly, bypassing the app: enabled, for days 1 and 2, at 08:00,
     * with weight 2.
     */
    private fun seedPlan(id: String) = camera.feedPlans.add(JsonParser.parseString(
        """{"planId":"$id","weekDays":[1,2],"time":"08:00","weight":2,"repeatType":1,"enabled":1}"""
    ).asJsonObject)

    /**
     * These are the four fields the tests compare, in this order.
     */
    private fun JsonObject.fields() = listOf(
        get("time").asString, get("weight").asInt, get("weekDays").asJsonArray.map { it.asInt }, get("enabled").asInt
    )

    @Test
    fun anAddedPlanShowsInTheList() {
        // The camera starts with no plans.
        assertEquals(emptyList<FeedPlanModel>(), shownPlans())
        val add = AddFeedPlanViewModel(repository, logManager)
        add.initData(did)
        add.time = "07:30"
        add.weightOb.set("3")
        add.clickSat()
        add.addFeedPlan()
        waitFor("add result") { add.addFeedPlanLD.value != null }

        assertEquals(true, add.addFeedPlanLD.value!!.peekContent())
        val plan = shownPlans().single()
        // The weight set as the string "3" arrives as 3. After clickSat, the plan holds days 1 to
        // 5 and 7.
        assertEquals(listOf("07:30", 3, listOf(1, 2, 3, 4, 5, 7), 1),
            listOf(plan.time, plan.weight, plan.weekDays, plan.enabled))
        // The id the list shows is the one the camera stored.
        assertEquals(plan.planId, camera.feedPlans.single().get("planId").asString)
    }

    @Test
    fun anEditedPlanChangesOnTheCameraWithoutASecondPlan() {
        seedPlan("PLAN01")
        val edit = EditFeedPlanViewModel(repository, logManager)
        edit.initData(did, "PLAN01")
        waitFor("plan loaded") { edit.feedPlanModelLD.value != null }
        // With the seeded days 1 and 2, Tuesday shows as selected and Wednesday does not.
        assertEquals(listOf("08:00", "2", true, false), listOf(edit.time, edit.weightOb.get(),
            edit.tueSelectOb.get(), edit.wedSelectOb.get()))

        edit.time = "09:15"
        edit.weightOb.set("4")
        edit.clickWed()
        edit.editFeedPlan()
        waitFor("edit result") { edit.editResultLD.value != null }

        assertEquals(true, edit.editResultLD.value!!.peekContent())
        // The camera still holds a single plan, now with the new time, weight 4 and day 3 added by
        // clickWed.
        assertEquals(listOf("09:15", 4, listOf(1, 2, 3), 1), camera.feedPlans.single().fields())
        assertEquals("09:15", shownPlans().single().time)
    }

    @Test
    fun anEditThatLeavesTheTimeKeepsIt() {
        // The picker opens at the clock's time; the plan's minute is another.
        val time = "12:%02d".format((LocalTime.now().minute + 30) % 60)
        // For example, at 10:45 the plan gets 12:15. The hour is fixed, and the minute is always
        // 30 away from the clock's.
        camera.feedPlans.add(JsonParser.parseString(
            """{"planId":"PLAN03","weekDays":[1],"time":"$time","weight":2,"repeatType":1,"enabled":1}"""
        ).asJsonObject)
        // Opens the real edit screen with the extras it reads for the camera and the plan.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditFeedPlanActivity::class.java)
            .putExtra("cameraid", did).putExtra("FEED_PLAN_ID", "PLAN03")
        val screen = Robolectric.buildActivity(EditFeedPlanActivity::class.java, intent).setup().get()
        waitFor("plan loaded") { screen.mViewModel.feedPlanModelLD.value != null }

        screen.mViewModel.weightOb.set("4")
        // Tapping tv_right saves the edit with only the weight changed on screen.
        screen.findViewById<View>(R.id.tv_right).performClick()
        waitFor("edit result") { screen.mViewModel.editResultLD.value != null }
        // The stored time is still the plan's own, not the time the picker started at.
        assertEquals(listOf(time, 4, listOf(1), 1), camera.feedPlans.single().fields())
    }

    @Test
    fun switchingAPlanOffReachesTheCameraAndEndsTheSpinner() {
        seedPlan("PLAN02")
        // A seeded plan with enabled 1 shows as switched on.
        assertEquals(true, ItemFeedPlanViewModel(shownPlans().single()).enablePlan)

        // Set to true so the wait can see enableFeedPlan turn it back off.
        list.showLoading.value = true
        list.enableFeedPlan(did, "PLAN02", false)
        waitFor("plan switched off") {
            // Both the camera's flag and the spinner must change; either one alone keeps the wait
            // going.
            camera.feedPlans.single().get("enabled").asInt == 0 && list.showLoading.value == false
        }
        assertEquals(false, ItemFeedPlanViewModel(shownPlans().single()).enablePlan)
    }
}
