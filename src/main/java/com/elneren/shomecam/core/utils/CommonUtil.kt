/*
 * Converts dp to pixels using display density, and packs an Int to and from four little-endian
 * bytes.
 */
package com.elneren.shomecam.core.utils

import android.content.Context
import android.util.TypedValue

object CommonUtil {

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adds 0.5 to round: 10dp at density 2.75 gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun intToByte(number: Int): ByteArray {
        var n = number
        val b = ByteArray(4)
        for (i in 0..3) {
            // 0x12345678 becomes 78 56 34 12; byteToInt reverses this and needs at least four
            // bytes.
            b[i] = (n and 0xff).toByte()
            n = n shr 8
        }
        return b
    }

    fun byteToInt(b: ByteArray): Int {
        return (b[0].toInt() and 0xff) or
                ((b[1].toInt() and 0xff) shl 8) or
                ((b[2].toInt() and 0xff) shl 16) or
                ((b[3].toInt() and 0xff) shl 24)
    }

    fun dpToPx(dp: Float, context: Context): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
        return px
    }
}
