package com.elneren.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.elneren.shomecam.R
import com.elneren.shomecam.widget.OnValueChangeListener
import com.elneren.shomecam.widget.RecordInfo
import java.util.Calendar
import kotlin.math.roundToLong

/**
 * A one-day time ruler for SD playback. The centre line marks currentIime (epoch ms); the ruler
 * shows [PX_PER_HOUR_DP] dp per hour, the recorded spans in colour (alarm spans apart) and a tick
 * with its time each hour. Dragging moves the time, in whole seconds, within the selected day and
 * reports it, as seconds since the day began, to the listener; an outside set of currentIime is
 * ignored meanwhile.
 */
class VideoRulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val pxPerSecond = PX_PER_HOUR_DP * resources.displayMetrics.density / 3600f
    private var dayStart = startOfDay(Calendar.getInstance())
    private var areas: List<RecordInfo> = emptyList()
    private var listener: OnValueChangeListener? = null
    private var disableTouch = false
    private var dragging = false
    private var lastX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * resources.displayMetrics.density }

    private var centreTime = dayStart
    var currentIime: Long
        get() = centreTime
        set(value) {
            if (dragging) return
            centreTime = value
            invalidate()
        }

    fun setSelectTime(year: Int, month: Int, day: Int) {
        dayStart = startOfDay(Calendar.getInstance().apply { set(year, month - 1, day) })
        invalidate()
    }

    fun setVedioArea(areas: List<RecordInfo>) {
        this.areas = areas
        invalidate()
    }

    fun setmListener(listener: OnValueChangeListener) {
        this.listener = listener
    }

    fun setDisableTouch(disable: Boolean) {
        disableTouch = disable
    }

    /** The epoch time of a position given as seconds since the selected day began. */
    fun getTimeInMillis(nowTime: Float): Long = dayStart + (nowTime * 1000).toLong()

    fun timeToX(time: Long): Float = width / 2f + (time - currentIime) / 1000f * pxPerSecond

    fun xToTime(x: Float): Long = currentIime + ((x - width / 2f) / pxPerSecond).roundToLong() * 1000

    /** The type of the record span covering time (alarm wins where spans overlap), 0 if none does. */
    fun recordTypeAt(time: Long): Int =
        areas.filter { time >= it.startTime && time < it.endTime }.maxOfOrNull { it.type } ?: 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disableTouch) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                centreTime = (centreTime - ((event.x - lastX) / pxPerSecond).roundToLong() * 1000)
                    .coerceIn(dayStart, dayStart + DAY_MS - 1000)
                lastX = event.x
                invalidate()
                listener?.changeListener(recordTypeAt(centreTime), (centreTime - dayStart) / 1000f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        for (area in areas) {
            paint.color = ContextCompat.getColor(context, if (area.type == 2) R.color.color_red else R.color.color_main)
            canvas.drawRect(timeToX(area.startTime), h / 3, timeToX(area.endTime), h, paint)
        }
        paint.color = ContextCompat.getColor(context, R.color.color_black)
        for (hour in 0..24) {
            val x = timeToX(dayStart + hour * 3_600_000L)
            if (x < -PADDING || x > width + PADDING) continue
            canvas.drawLine(x, 0f, x, h / 3, paint)
            canvas.drawText(String.format("%02d:00", hour), x + 4, h / 3 - 4, paint)
        }
        paint.color = ContextCompat.getColor(context, R.color.color_red)
        canvas.drawRect(width / 2f - 1, 0f, width / 2f + 1, h, paint)
    }

    private companion object {
        const val PX_PER_HOUR_DP = 120
        const val DAY_MS = 86_400_000L
        const val PADDING = 100

        fun startOfDay(c: Calendar): Long = c.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
