/*
 * Requests the recording list for a date after a one-second wait; any failure is only logged.
 */
package com.elneren.shomecam.feature.playback.sd

import kotlinx.coroutines.delay

/**
 * 请求/获取时间轴录像记录
 * @param date 日期
 */
internal suspend fun SDTimelinePlaybackViewModel.getRecordListRequest(date : String){
        // Cancelling the caller during this wait skips the request.
        delay(1000L)
        try {
            deviceRepository.getRecPicList(did, date)
        } catch (e: Exception) {
            logManager.logE("Get rec pic list failed: ${e.message}")
        }
}
