package com.elneren.shomecam.core.utils.string

import java.util.Locale

object TimeUtil {
    /**
     * 75 gives "01:15"; from one hour on the hours lead, so 3725 gives "01:02:05". Negative
     * values count as 0.
     */
    fun formatSeconds(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }
}
