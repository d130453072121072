package com.elneren.shomecam.widget

/** One recorded span on VideoRulerView, times in epoch milliseconds; type 1 normal, 2 alarm. */
class RecordInfo {
    var startTime: Long = 0
    var endTime: Long = 0
    var type: Int = 0
}
