package com.elneren.shomecam.feature.album.shared

import com.elneren.shomecam.data.model.MediaItem

/**
 * One object for the whole app (the component caches it), through which AlbumActivity hands
 * ImagePagerActivity the snapshots to page through and the one to open first.
 */
class SharedMediaViewModel {
    var images: List<MediaItem> = emptyList()
        private set
    var currentIndex = 0

    fun showImages(items: List<MediaItem>, index: Int) {
        images = items
        currentIndex = index
    }
}
