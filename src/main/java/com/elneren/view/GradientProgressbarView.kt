/*
 * Draws a pill-shaped track, then a gradient fill from the left edge up to the current percent.
 * setProgress scales progress against MAX, and setPercent clamps the result.
 */
package com.elneren.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elneren.shomecam.R

/** A horizontal bar filled with a gradient up to the progress; pairing progress runs from 0 to 200. */
class GradientProgressbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Filled share in percent, 0..100. */
    private var percent = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setPercent(percent: Float) {
        this.percent = percent.coerceIn(0f, 100f)
        invalidate()
    }

    /**
     * For example, 50 gives 50×100/200 = 25%, and 300 gives 150, which is clamped to 100.
     */
    fun setProgress(progress: Long) = setPercent(progress * 100f / MAX)

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        rect.set(0f, 0f, width.toFloat(), h)
        // Clears the previous frame's gradient, which would otherwise override the track colour.
        paint.shader = null
        paint.color = ContextCompat.getColor(context, R.color.color_F1)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        // With width 400 and percent 25, the fill ends at x = 100.
        val end = width * percent / 100f
        if (end <= 0f) return
        rect.right = end
        // The gradient spans only the filled part, so it always runs from white to the main
        // colour.
        paint.shader = LinearGradient(0f, 0f, end, 0f,
            ContextCompat.getColor(context, R.color.color_white),
            ContextCompat.getColor(context, R.color.color_main), Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
    }

    private companion object {
        const val MAX = 200
    }
}
