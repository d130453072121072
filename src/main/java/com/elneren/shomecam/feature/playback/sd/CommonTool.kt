package com.elneren.shomecam.feature.playback.sd

import androidx.fragment.app.Fragment

/**
 * Small screen helpers shared by the playback screens.
 */
class CommonTool private constructor() {

    /** A shutter flash over the screen once a snapshot has been handed off for saving. */
    fun afterTakePhoto(fragment: Fragment) {
        val view = fragment.view ?: return
        view.animate().cancel()
        view.alpha = FLASH_ALPHA
        view.animate().alpha(1f).setDuration(FLASH_MS).start()
    }

    companion object {
        private const val FLASH_ALPHA = 0.3f
        private const val FLASH_MS = 150L
        private val shared by lazy { CommonTool() }

        @JvmStatic
        fun getInstance(): CommonTool = shared
    }
}
