package com.elneren.shomecam.feature.setting.general

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** Shows the camera's live frames in the page's preview, over the saved cover. */
suspend fun collectVideoData(activity: GeneralSettingActivity, flow: Flow<Bitmap>) {
    flow.collect { frame ->
        withContext(Dispatchers.Main) { activity.mBinding.ivVideo.setImageBitmap(frame) }
    }
}

/** Keeps the camera's sub-stream open while the page is started, so a flip shows at once. */
suspend fun observeWhileStarted(activity: GeneralSettingActivity) {
    activity.mViewModel.openLive()
    try {
        awaitCancellation()
    } finally {
        activity.mViewModel.closeLive()
    }
}
