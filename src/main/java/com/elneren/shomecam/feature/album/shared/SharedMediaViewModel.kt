package com.elneren.shomecam.feature.album.shared

import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.data.model.MediaItem

/**
 * One object for the whole app (the component caches it and injects it into both screens),
 * through which AlbumActivity hands ImagePagerActivity the snapshots to page through and the one
 * to open first. ImagePagerActivity also names it as its view model type, which needs no more
 * than a no-argument view model.
 */
class SharedMediaViewModel : BaseViewModel() {
    var images: List<MediaItem> = emptyList()
        private set
    var currentIndex = 0

    fun showImages(items: List<MediaItem>, index: Int) {
        images = items
        currentIndex = index
    }
}
