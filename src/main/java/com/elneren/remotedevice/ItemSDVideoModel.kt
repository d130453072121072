/*
 * Builds the list-item model for one video recording on a device's SD card, deriving its start
 * time, duration, alarm flag and cover image path from the file name alone. Construction runs
 * parseFileName and then checkIfDownloaded, and both use the injected PathUtils to resolve local
 * paths keyed by p2pId. The other mutable flags hold selection, download and playback state for
 * the UI. formatStartTime splits the name again on its own to give an HH:MM:SS label.
 */
package com.elneren.remotedevice

import android.util.Log

import androidx.databinding.ObservableField

import com.elneren.shomecam.core.utils.path.PathUtils

import java.text.SimpleDateFormat
import java.util.Locale

class ItemSDVideoModel(
    val p2pId: String,
    val fileName: String,
    var allowDownload: Boolean,
    private val pathUtils: PathUtils
) {
    private companion object {
        /**
         * Parses the date part joined to the time part, such as "20250714" + "051303", in the
         * default locale and time zone.
         */
        private val FILE_NAME_FORMAT = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

        /**
         * The second position counts the first inserted underscore, so 20250714 becomes
         * 2025_07_14.
         */
        private const val DATE_INSERT_POSITION_1 = 4
        private const val DATE_INSERT_POSITION_2 = 7
        private const val TIME_SUBSTRING_START = 0
        private const val TIME_SUBSTRING_MID = 2
        private const val TIME_SUBSTRING_END = 4
    }

    var startTime: Long = 0
    var duration: Long = 0
    var data: String? = null
    var isAlarm: Boolean = false

    val coverImageUrl = ObservableField<String>("")

    // 多选模式开关
    var showMultipleOption = false
    var multipleOptionSelected: Boolean = false

    // 是否已下载到本机
    var isDownloaded: Boolean = false

    // 播放状态
    var isPlaying = false

    init {
        parseFileName()
        checkIfDownloaded()
    }


    /**
     * APP查询到的录像文件名字 20250714_051303_45_0.mp4
     */
    private fun parseFileName() {
        val valuesSubList = fileName
            .substringBefore(".")
            .split("_")
        // Names with fewer than three underscore parts leave every derived field at its default,
        // including an empty cover URL.
        if (valuesSubList.size <= 2) return
        data = valuesSubList[0]
        startTime = try {
            FILE_NAME_FORMAT.parse(valuesSubList[0] + valuesSubList[1])?.time ?: 0
        } catch (e: Exception) {
            Log.e("czzw-ItemSDVideoModel", "Parse time error", e)
            0
        }
        // The third part is seconds: "45" becomes 45000 ms, and a non-numeric value gives 0.
        duration = valuesSubList.getOrNull(2)?.toLongOrNull()?.times(1000) ?: 0
        // Only an exact "1" marks an alarm recording; a missing fourth part means false.
        isAlarm = valuesSubList.getOrNull(3) == "1"

        val multimediaDateFileCameraTime = StringBuilder(valuesSubList[0])
            .insert(DATE_INSERT_POSITION_1, "_")
            .insert(DATE_INSERT_POSITION_2, "_")
            .toString()
        val multimediaDateFileCameraDir = pathUtils.getSDTimePlaybackCoverImageParentPath(
            p2pId, multimediaDateFileCameraTime
        )

        // For example, <dir>/20250714_051303.jpg.
        val coverImgUrl =
            "$multimediaDateFileCameraDir/${valuesSubList[0]}_${valuesSubList[1]}.jpg"

        coverImageUrl.set(coverImgUrl)
    }

    /**
     * 检查本地下载目录是否存在此文件
     */
    private fun checkIfDownloaded() {
        // The local copy is named p2pId-fileName, and this check runs only at construction.
        val targetFile = pathUtils.getTfDownloadFile("$p2pId-$fileName")
        isDownloaded = targetFile.exists()
    }

    /**
     * 解析文件名中的开始时间，用于UI显示
     * 文件名格式: YYYYMMDD_HHMMSS_...
     * 返回格式: HH:MM:SS
     */
    fun formatStartTime(): String {
        // 去掉后缀
        val baseName = fileName.substringBefore(".")
        val parts = baseName.split("_")
        // parts[1] 是 HHMMSS
        if (parts.size > 2) {
            val timePart = parts[1]
            // Like parseFileName, this needs at least three parts, so "20250714_051303.mp4" gives
            // "", and the time part must be exactly six characters.
            return if (timePart.length == 6) {
                val hour = timePart.substring(TIME_SUBSTRING_START, TIME_SUBSTRING_MID)
                val min = timePart.substring(TIME_SUBSTRING_MID, TIME_SUBSTRING_END)
                val sec = timePart.substring(TIME_SUBSTRING_END, minOf(timePart.length, 6))
                "$hour:$min:$sec"
            } else {
                ""
            }
        }
        return ""
    }
}
