package com.elneren.shomecam.feature.live

import com.elneren.shomecam.core.recorder.CustomVideoRecord

/**
 * The phone recorder's error states, under the names the live screen matches them by.
 */
object SDK {
    object CallBack {
        object ERROR {
            val START_ERROR = CustomVideoRecord.VideoRecordErrorState.START_ERROR
            val RECORDING_ERROR = CustomVideoRecord.VideoRecordErrorState.RECORDING_ERROR
        }
    }
}
