/*
 * Encodes a bitmap as a JPEG at quality 50 into the file at path, then posts the path paired with
 * index to the view model's saveCoverImg event, whether or not the write succeeded.
 */
package com.elneren.shomecam.feature.playback.cloud

import android.graphics.Bitmap
import android.util.Log
import com.elneren.shomecam.core.utils.event.Event
import java.io.FileOutputStream
import java.io.IOException

fun CloudAllOssFragment.saveSurfaceViewFrame(path: String, bmp: Bitmap, index: Int) {
    var fileOutputStream: FileOutputStream? = null
    try {
        fileOutputStream = FileOutputStream(path)
        val success = bmp.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream)
        if (success) {
            fileOutputStream.flush()
        }
    } catch (e: Exception) {
        Log.d("tag", "exception: " + e.message)
        e.printStackTrace()
    } finally {
        // This runs in finally, so observers get path even when opening or compressing fails and
        // the file may be missing or partial.
        mViewModel.saveCoverImg.postValue(Event(path to index))
        try {
            fileOutputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
