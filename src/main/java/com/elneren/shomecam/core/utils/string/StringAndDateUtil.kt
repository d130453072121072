package com.elneren.shomecam.core.utils.string

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object StringAndDateUtil {
    /**
     * Day names as the camera's SD card and the cloud storage folders write them: "yyyyMMdd".
     */
    private const val DAY_PATTERN = "yyyyMMdd"

    fun getTodayString(): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(Date())

    /**
     * Turns "yyyyMMdd" days into labels: today's day becomes today, the day before yesterday's
     * text, any other day is written with the date pattern (such as "yyyy-MM-dd"). A string that
     * is no such day is kept as it is.
     */
    fun mapDateStrings(
        dates: List<String>,
        today: String,
        yesterday: String,
        pattern: String
    ): List<String> {
        val dayFormat = SimpleDateFormat(DAY_PATTERN, Locale.US).apply { isLenient = false }
        val todayStr = dayFormat.format(Date())
        val yesterdayStr = dayFormat.format(Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.time)
        val labelFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dates.map { day ->
            when (day) {
                todayStr -> today
                yesterdayStr -> yesterday
                else -> try {
                    labelFormat.format(dayFormat.parse(day)!!)
                } catch (e: Exception) {
                    day
                }
            }
        }
    }

    /**
     * A camera advertises a name that ends in its 10-character id, with an optional prefix and
     * hyphens: "AB-12345-ABCDE". The pair is (prefix, did without hyphens), here ("AB",
     * "AB12345ABCDE"); a name without a prefix shows as a whole.
     */
    fun mapDid(name: String): Pair<String, String> {
        val did = name.replace("-", "")
        val prefix = if (did.length > 10) did.dropLast(10) else ""
        return Pair(prefix.ifEmpty { name }, did)
    }
}
