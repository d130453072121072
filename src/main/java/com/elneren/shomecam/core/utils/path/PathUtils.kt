package com.elneren.shomecam.core.utils.path

import android.content.Context
import java.io.File

/**
 * Every folder the app writes lies under the app's external files folder, or its internal one
 * when no external storage is mounted. Each getter creates its folder, so callers may open a
 * FileOutputStream on the path at once.
 */
class PathUtils(private val context: Context) {

    fun getSdFileAbsolutePath(): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

    private fun dir(relative: String): File =
        File(getSdFileAbsolutePath(), relative).apply { mkdirs() }

    /**
     * One live cover per camera, named after its did.
     */
    fun getLiveStreamCoverParentPath(): String = dir(LIVE_COVER_DIR).absolutePath

    fun getLiveStreamCoverImagePath(did: String): String =
        File(getLiveStreamCoverParentPath(), "$did.jpg").absolutePath

    /**
     * SD recording covers, one folder per camera and day; ymd is the day as "yyyy_MM_dd".
     */
    fun getSDTimePlaybackCoverImageParentPath(p2pId: String, ymd: String): String =
        dir("$SD_COVER_DIR/$p2pId/$ymd").absolutePath

    /**
     * The cover of the recording fileName ("20250714_051303_45_0.mp4") is "20250714_051303.jpg"
     * in parentPath. Returns its path, or "" when that cover has not been saved yet.
     */
    fun getSDTimePlaybackCoverImagePath(parentPath: String, fileName: String): String {
        val parts = fileName.substringBefore(".").split("_")
        if (parts.size < 2) return ""
        val cover = File(parentPath, "${parts[0]}_${parts[1]}.jpg")
        return if (cover.exists()) cover.absolutePath else ""
    }

    fun getScreenshotPath(fileName: String): String =
        File(dir(SCREENSHOT_DIR), fileName).absolutePath

    /**
     * Phone recordings and their covers, which share a base name.
     */
    fun getRecordVideoFilePath(fileName: String): File = File(dir(RECORD_DIR), fileName)

    /**
     * Recordings downloaded from the camera's SD card, named "<p2pId>-<fileName>".
     */
    fun getTfDownloadFile(fileName: String): File = File(dir(TF_DOWNLOAD_DIR), fileName)

    fun getCloudDownloadPath(did: String, fileName: String): String =
        File(dir("$CLOUD_DOWNLOAD_DIR/$did"), fileName).absolutePath

    companion object {
        private const val LIVE_COVER_DIR = "live_cover"
        private const val SD_COVER_DIR = "sd_cover"
        private const val SCREENSHOT_DIR = "screenshot"
        private const val RECORD_DIR = "record"
        private const val TF_DOWNLOAD_DIR = "tf_download"
        private const val CLOUD_DOWNLOAD_DIR = "cloud_download"
    }
}
