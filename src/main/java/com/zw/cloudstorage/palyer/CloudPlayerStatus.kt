package com.zw.cloudstorage.palyer

import androidx.lifecycle.LiveData
import com.elneren.shomecam.core.utils.event.Event

/**
 * The player's progress for the screen: (played time "mm:ss", frame number), the clip's total
 * time and its total frame count.
 */
class CloudPlayerStatus(
    val updateCloudProgress: LiveData<Event<Pair<String, Int>>>,
    val cloudVideoSumTime: LiveData<Event<String>>,
    val cloudVideoSumFrame: LiveData<Event<Int>>
)
