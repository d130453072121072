package com.elneren.shomecam.data.model

/**
 * The album's files of one day (date as "yyyy-MM-dd").
 */
data class MediaSection(
    val date: String,
    val items: List<MediaItem>
)
