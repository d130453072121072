package com.elneren.shomecam.data.model

/**
 * One file of the album. displayDate is the day the file was written, as "yyyy-MM-dd"; coverPath
 * is the picture shown for it in the grid.
 */
data class MediaItem(
    val path: String,
    val name: String,
    val coverPath: String,
    val displayDate: String
)
