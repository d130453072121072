package com.elneren.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elneren.shomecam.R

/**
 * An on/off switch. A tap with no listener flips the state; with a listener, the tap only asks it
 * (toggleToOn from off, toggleToOff from on) and the listener sets isOpened when the change holds.
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnStateChangedListener {
        fun toggleToOn(view: SwitchView)
        fun toggleToOff(view: SwitchView)
    }

    var isOpened = false
        set(value) {
            field = value
            invalidate()
        }

    private var listener: OnStateChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setOnClickListener {
            val l = listener
            when {
                l == null -> isOpened = !isOpened
                isOpened -> l.toggleToOff(this)
                else -> l.toggleToOn(this)
            }
        }
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((51 * density).toInt(), widthMeasureSpec),
            resolveSize((31 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        rect.set(0f, 0f, width.toFloat(), h)
        paint.color = ContextCompat.getColor(context, if (isOpened) R.color.color_main else R.color.color_F1)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        paint.color = ContextCompat.getColor(context, R.color.color_white)
        val cx = if (isOpened) width - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, h / 2 - h / 10, paint)
    }
}
