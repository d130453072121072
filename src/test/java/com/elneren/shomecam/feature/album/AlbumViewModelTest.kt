/*
 * Checks the album view model against files written into the app's own media folders. Each test
 * writes files with chosen modified times. Then show loads one tab and runs the main looper, so
 * the loaded sections are posted before they are read. The assertions cover how files group into
 * day sections, which files a tab leaves out, how a recording finds its cover, what deleting a
 * selection removes, and whether a download's path plays with the length stored in its header.
 */
package com.elneren.shomecam.feature.album

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.data.model.MediaType
import com.elneren.shomecam.data.repository.MediaRepository
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.danmaku.ijk.media.widget.IjkVideoView

@RunWith(RobolectricTestRunner::class)
class AlbumViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val pathUtils = PathUtils(context)
    /**
     * Dispatchers.Unconfined starts a coroutine in the thread that launches it, so the repository
     * needs no worker pool here.
     */
    private val viewModel = AlbumViewModel(MediaRepository(pathUtils, Dispatchers.Unconfined), LogManager(pathUtils))
    /**
     * No time zone is set on this format, so the times given to write are read in the default
     * zone.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    /**
     * The modified time is set after writing, because writing the bytes would itself move that
     * time to now. The file is returned so tests can keep a handle on it.
     */
    private fun write(file: File, at: String, bytes: ByteArray = byteArrayOf(1)) = file.apply {
        writeBytes(bytes)
        setLastModified(day.parse(at)!!.time)
    }

    /** (day, names) of each section the tab shows. */
    private fun show(type: MediaType): List<Pair<String, List<String>>> {
        viewModel.loadMedia(type)
        // Runs the tasks posted to the main looper, so mediaSections holds this load's result and
        // not an earlier tab's.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.mediaSections.value.map { section -> section.date to section.items.map { it.name } }
    }

    /** An MP4 holding just its movie header, which gives the length (timescale 1000). */
    private fun mp4(durationMs: Int): ByteArray {
        // Builds a 108-byte mvhd box from its size, its type, version and flags 0, creation and
        // modification times 0, timescale 1000 and the duration, so 45_000 reads as 45 seconds.
        // Only the first 28 bytes are set and the rest stay zero.
        val mvhd = ByteBuffer.allocate(108).putInt(108).put("mvhd".toByteArray()).putInt(0)
            .putInt(0).putInt(0).putInt(1000).putInt(durationMs)
        // Puts a 16-byte ftyp box (brand isom, minor version 0) in front of a moov box of 8 + 108
        // bytes that wraps the mvhd, for 132 bytes in all.
        return ByteBuffer.allocate(16 + 8 + 108).putInt(16).put("ftypisom".toByteArray()).putInt(0)
            .putInt(8 + 108).put("moov".toByteArray()).put(mvhd.array()).array()
    }

    @Test
    fun eachTabListsItsFilesByDateNewestFirst() {
        write(File(pathUtils.getScreenshotPath("IMG_1.jpg")), "2025-07-13 09:00")
        write(File(pathUtils.getScreenshotPath("IMG_2.jpg")), "2025-07-14 08:00")
        write(File(pathUtils.getScreenshotPath("IMG_3.jpg")), "2025-07-14 10:00")
        write(pathUtils.getRecordVideoFilePath("20250714_100000.mp5"), "2025-07-14 10:00")
        write(pathUtils.getRecordVideoFilePath("20250714_100000.jpg"), "2025-07-14 10:00")
        write(pathUtils.getTfDownloadFile("AB12345ABCDE-20250712_051303_45_0.mp4"), "2025-07-15 11:00")

        // Within a day, files sort newest first, so the 10:00 screenshot comes before the 08:00
        // one. The later day's section also comes before the earlier day's.
        assertEquals(listOf("2025-07-14" to listOf("IMG_3.jpg", "IMG_2.jpg"), "2025-07-13" to listOf("IMG_1.jpg")),
            show(MediaType.IMAGE))
        // Of the two files in the record folder, only the .mp5 is listed. The .jpg with the same
        // base name is not.
        assertEquals(listOf("2025-07-14" to listOf("20250714_100000.mp5")), show(MediaType.VIDEO))
        // The listed recording's cover is that same-named .jpg.
        assertEquals(pathUtils.getRecordVideoFilePath("20250714_100000.jpg").absolutePath,
            viewModel.mediaSections.value[0].items[0].coverPath)
        // The download's section comes from its modified time, not from the digits in its file
        // name.
        assertEquals(listOf("2025-07-15" to listOf("AB12345ABCDE-20250712_051303_45_0.mp4")), show(MediaType.DOWNLOAD))
        // mediaType follows the last tab loaded.
        assertEquals(MediaType.DOWNLOAD, viewModel.mediaType.value)
    }

    @Test
    fun deletingTheSelectionRemovesItsFilesAndCovers() {
        val video = write(pathUtils.getRecordVideoFilePath("20250714_100000.mp5"), "2025-07-14 10:00")
        val cover = write(pathUtils.getRecordVideoFilePath("20250714_100000.jpg"), "2025-07-14 10:00")
        val kept = write(pathUtils.getRecordVideoFilePath("20250714_110000.mp5"), "2025-07-14 11:00")
        show(MediaType.VIDEO)

        // The item is chosen in delete mode before deleteSelected runs.
        viewModel.toggleDeleteMode()
        viewModel.toggleSelection(viewModel.mediaSections.value[0].items.single { it.name == video.name })
        viewModel.deleteSelected()
        // Runs the posted work, so the refreshed sections and the cleared selection are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(video.exists())
        // The deleted recording's cover goes with it. The other recording stays and is the only
        // item left.
        assertFalse(cover.exists())
        assertTrue(kept.exists())
        assertEquals(listOf("2025-07-14" to listOf(kept.name)),
            viewModel.mediaSections.value.map { s -> s.date to s.items.map { it.name } })
        assertTrue(viewModel.selectedItems.value.isEmpty())
    }

    @Test
    fun theDownloadedFileOpensInThePlayerWithItsDuration() {
        write(pathUtils.getTfDownloadFile("AB12345ABCDE-20250714_051303_45_0.mp4"), "2025-07-14 05:20", mp4(45_000))
        show(MediaType.DOWNLOAD)
        // single() fails the test unless the tab shows exactly one section holding one item.
        val download = viewModel.mediaSections.value.single().items.single()

        val player = IjkVideoView(context)
        player.setVideoPath(download.path)
        // The expected length is the header's duration: 45_000 at timescale 1000.
        assertEquals(45_000, player.duration)
    }
}
