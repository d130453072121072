package com.elneren.shomecam.data.repository

import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.data.model.MediaItem
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Lists and deletes the album's files in the folders PathUtils names: snapshots (jpg), phone
 * recordings (with a jpg cover of the same name beside each) and files downloaded from the SD
 * card. Newest files come first.
 */
class MediaRepository(
    private val pathUtils: PathUtils,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun loadImages(): Result<List<MediaItem>> =
        load(File(pathUtils.getScreenshotPath(PROBE)).parentFile, { it.extension == COVER }) { it }

    suspend fun loadVideos(): Result<List<MediaItem>> =
        load(pathUtils.getRecordVideoFilePath(PROBE).parentFile, { it.extension != COVER }) {
            File(it.parentFile, it.nameWithoutExtension + "." + COVER)
        }

    suspend fun loadDownloads(): Result<List<MediaItem>> =
        load(pathUtils.getTfDownloadFile(PROBE).parentFile, { it.extension != COVER }, ::downloadCover)

    /**
     * A download "<p2pId>-<yyyyMMdd>_<HHmmss>_..." shows the cover SD playback saved for that
     * recording, else a frame of the file itself.
     */
    private fun downloadCover(file: File): File {
        val p2pId = file.name.substringBeforeLast('-', "")
        val name = file.name.substringAfterLast('-')
        if (p2pId.isEmpty() || name.length < 8 || !name.take(8).all { it.isDigit() }) return file
        val ymd = "${name.substring(0, 4)}_${name.substring(4, 6)}_${name.substring(6, 8)}"
        val cover = pathUtils.getSDTimePlaybackCoverImagePath(
            pathUtils.getSDTimePlaybackCoverImageParentPath(p2pId, ymd), name
        )
        return if (cover.isEmpty()) file else File(cover)
    }

    /**
     * Deletes each file with the cover beside it (a cover kept elsewhere stays). Fails when a file
     * could not be removed; the others are gone all the same.
     */
    suspend fun deleteMedia(items: List<MediaItem>): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            val failed = items.filter { item ->
                val file = File(item.path)
                val cover = File(item.coverPath)
                if (cover != file && cover.parentFile == file.parentFile) cover.delete()
                !file.delete() && file.exists()
            }
            if (failed.isNotEmpty()) throw IOException("not deleted: " + failed.joinToString { it.name })
        }
    }

    private suspend fun load(
        dir: File?,
        keep: (File) -> Boolean,
        cover: (File) -> File
    ): Result<List<MediaItem>> = withContext(ioDispatcher) {
        runCatching {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            (dir?.listFiles() ?: emptyArray())
                .filter { it.isFile && keep(it) }
                .sortedByDescending { it.lastModified() }
                .map {
                    MediaItem(it.absolutePath, it.name, cover(it).absolutePath, day.format(Date(it.lastModified())))
                }
        }
    }

    private companion object {
        /** Any name: only the folder of the path PathUtils gives for it is used. */
        const val PROBE = "probe"
        const val COVER = "jpg"
    }
}
