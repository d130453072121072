package com.elneren.shomecam.feature.playback.cloud

import androidx.databinding.ObservableField

/** One event row of the cloud list (item_cloud_event): its cover, its time and whether it is chosen. */
class ItemCloudEventViewModel {
    val coverImageUrl = ObservableField<String>()
    val uploadTime = ObservableField<String>()
    val isSelect = ObservableField(false)
}
