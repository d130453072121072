/*
 * Tests VideoRulerView's mapping between times and x positions, its lookup of the record type
 * under a time, and its drag handling. Every test uses a ruler laid out 1000 by 100 px, with a
 * fixed selected day and the centre time at ten hours into that day. The vertical centre line at x
 * 500 shows currentIime, and one hour spans 120 dp.
 */
package com.elneren.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.widget.OnValueChangeListener
import com.elneren.shomecam.widget.RecordInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class VideoRulerViewTest {
    private val hour = 3_600_000L
    private lateinit var ruler: VideoRulerView
    private var dayStart = 0L
    private var pxPerHour = 0f

    @Before
    fun setUp() {
        ruler = VideoRulerView(ApplicationProvider.getApplicationContext())
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        ruler.layout(0, 0, 1000, 100)
        // dayStart must be local midnight of the selected day. clear() zeroes every Calendar field
        // before the date is set, so no time of day carries over from the current clock.
        ruler.setSelectTime(2024, 5, 1)
        dayStart = Calendar.getInstance().apply { clear(); set(2024, Calendar.MAY, 1) }.timeInMillis
        pxPerHour = 120 * ruler.resources.displayMetrics.density
        ruler.currentIime = dayStart + 10 * hour
    }

    @Test
    fun mapsTimeToPositionAroundTheCentreLine() {
        // The centre time sits at half the 1000 px width. One hour later lies one hour's width to
        // the right, so moving left is going back in time.
        assertEquals(500f, ruler.timeToX(dayStart + 10 * hour), 0.01f)
        assertEquals(500f + pxPerHour, ruler.timeToX(dayStart + 11 * hour), 0.01f)
        assertEquals(dayStart + 9 * hour, ruler.xToTime(500f - pxPerHour))
        // The argument is seconds into the day: 36001.5 s is 10 h plus 1.5 s, which gives dayStart
        // + 10 h + 1500 ms.
        assertEquals(dayStart + 10 * hour + 1500, ruler.getTimeInMillis(36001.5f))
    }

    @Test
    fun recordAreasGiveTheTypeUnderATimeAlarmFirst() {
        ruler.setVedioArea(listOf(
            RecordInfo().apply { startTime = dayStart + 8 * hour; endTime = dayStart + 12 * hour; type = 1 },
            RecordInfo().apply { startTime = dayStart + 9 * hour; endTime = dayStart + 10 * hour; type = 2 },
        ))
        // Coverage includes the start of an area but not its end. At 8 h only type 1 applies. At
        // 10 h type 2 has ended, so type 1 shows again, and at 12 h neither area covers the time,
        // which gives 0.
        assertEquals(1, ruler.recordTypeAt(dayStart + 8 * hour))
        // Inside both areas, type 2 is returned rather than type 1.
        assertEquals(2, ruler.recordTypeAt(dayStart + 9 * hour + 1))
        assertEquals(1, ruler.recordTypeAt(dayStart + 10 * hour))
        assertEquals(0, ruler.recordTypeAt(dayStart + 12 * hour))
    }

    @Test
    fun draggingMovesTheTimeAndReportsItButIsOffWhenDisabled() {
        val reports = mutableListOf<Pair<Int, Float>>()
        ruler.setmListener(object : OnValueChangeListener {
            override fun changeListener(type: Int, nowTime: Float) { reports += type to nowTime }
            override fun changeCountdown(countTime: Int) {}
        })
        ruler.setVedioArea(listOf(RecordInfo().apply { startTime = dayStart; endTime = dayStart + 12 * hour; type = 1 }))
        touch(MotionEvent.ACTION_DOWN, 500f)
        // Moving the finger left by one hour's width moves the time forward one hour, from 10 h to
        // 11 h.
        touch(MotionEvent.ACTION_MOVE, 500f - pxPerHour)
        // The time is reset before the release, and the release still gives 11 h. So ACTION_UP
        // works the time out from where the drag began plus the finger's travel, not from the
        // current value.
        ruler.currentIime = dayStart
        touch(MotionEvent.ACTION_UP, 500f - pxPerHour)
        assertEquals(dayStart + 11 * hour, ruler.currentIime)
        // Exactly one report comes, on release. It carries the type under the new time (1) and the
        // seconds into the day: 11 × 3600 = 39600.
        assertEquals(listOf(1 to 11 * 3600f), reports)

        touch(MotionEvent.ACTION_DOWN, 500f)
        touch(MotionEvent.ACTION_MOVE, 500f - 20 * pxPerHour)
        // From 11 h, a drag of 20 hours would reach 31 h. The time stops at the last whole second
        // of the day, 24 h minus 1000 ms.
        assertEquals(dayStart + 24 * hour - 1000, ruler.currentIime)

        ruler.setDisableTouch(true)
        // With touch disabled, even ACTION_DOWN is refused, so the view takes no part of the
        // gesture.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 500f))
    }

    /**
     * Each event uses the same down time and event time, sits at half the view's height, and
     * passes onTouchEvent's return value back to the caller.
     */
    private fun touch(action: Int, x: Float): Boolean {
        val now = SystemClock.uptimeMillis()
        return ruler.onTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
    }
}
