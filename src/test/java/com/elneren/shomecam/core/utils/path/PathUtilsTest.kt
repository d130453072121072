/*
 * Robolectric tests of PathUtils paths in app storage, plus the TimeUtil and StringAndDateUtil
 * formatting the screens use. The cover test shows that a cover is looked up by the date and time
 * part of the recording name, and is found only after the jpg exists. The other tests check that
 * the getters create parent folders and that seconds and day strings are formatted as expected.
 */
package com.elneren.shomecam.core.utils.path

import androidx.test.core.app.ApplicationProvider
import com.elneren.shomecam.core.utils.string.StringAndDateUtil
import com.elneren.shomecam.core.utils.string.TimeUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PathUtilsTest {
    private val pathUtils = PathUtils(ApplicationProvider.getApplicationContext())

    @Test
    fun sdCoverIsFoundOnlyOnceSavedUnderTheRecordingsDateAndTime() {
        val parent = pathUtils.getSDTimePlaybackCoverImageParentPath("AB12345ABCDE", "2025_07_14")
        // Asking for the cover parent path creates that folder.
        assertTrue(File(parent).isDirectory)
        // The cover name comes from the recording's date and time part; before that jpg exists,
        // the lookup returns an empty path.
        assertEquals("", pathUtils.getSDTimePlaybackCoverImagePath(parent, "20250714_051303_45_0.mp4"))

        File(parent, "20250714_051303.jpg").writeBytes(byteArrayOf(1))
        assertEquals(File(parent, "20250714_051303.jpg").absolutePath,
            pathUtils.getSDTimePlaybackCoverImagePath(parent, "20250714_051303_45_0.mp4"))
        // A recording with a different time part finds no cover, even in the same folder.
        assertEquals("", pathUtils.getSDTimePlaybackCoverImagePath(parent, "20250714_061303_45_1.mp4"))
    }

    @Test
    fun filesLandInCreatedFoldersUnderTheirNames() {
        val download = pathUtils.getTfDownloadFile("AB12345ABCDE-20250714_051303_45_0.mp4")
        assertTrue(download.parentFile!!.isDirectory)
        assertEquals("AB12345ABCDE-20250714_051303_45_0.mp4", download.name)
        val cloud = File(pathUtils.getCloudDownloadPath("AB12345ABCDE", "a.h264"))
        // Cloud downloads go into a folder named after the device id.
        assertEquals("AB12345ABCDE", cloud.parentFile!!.name)
        assertTrue(File(pathUtils.getScreenshotPath("IMG_1.jpg")).parentFile!!.isDirectory)
    }

    @Test
    fun timesAndDaysAreWrittenAsTheScreensShowThem() {
        assertEquals("00:00", TimeUtil.formatSeconds(0))
        assertEquals("01:15", TimeUtil.formatSeconds(75))
        // Under an hour gives mm:ss and an hour or more gives hh:mm:ss: 75 s is 01:15, and 3725 s
        // is 1 h 2 min 5 s.
        assertEquals("01:02:05", TimeUtil.formatSeconds(3725))

        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Yesterday is built from the current calendar, so the mapping holds whatever day the test
        // runs.
        val yesterday = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        // Today maps to the first label and yesterday to the second, other days are reformatted
        // with the given pattern, and text that is not a date passes through unchanged.
        assertEquals(listOf("T", "Y", "2025-07-14", "bad"), StringAndDateUtil.mapDateStrings(
            listOf(StringAndDateUtil.getTodayString(), yesterday, "20250714", "bad"), "T", "Y", "yyyy-MM-dd"))
    }
}
