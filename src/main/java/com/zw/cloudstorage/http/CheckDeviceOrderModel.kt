package com.zw.cloudstorage.http

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A camera's current cloud plan. name is the plan's end as the server writes it
 * ("yyyy-MM-dd HH:mm:ss"); hours is the whole hours left at the server's time, 0 or less once it
 * has run out.
 */
data class CheckDeviceOrderModel(
    val name: String,
    val buyType: Int,
    val cloudCycleDays: Int,
    val hours: Int
) {
    /**
     * The end in epoch seconds, the form the camera takes; null when name is no such time.
     */
    val endTime: Long?
        get() = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(name)?.time?.div(1000)
        } catch (e: Exception) {
            null
        }
}
