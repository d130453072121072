package com.zw.cloudstorage

import androidx.databinding.ObservableField

/**
 * One clip of the cloud list, an OSS object under "<records path><yyyyMMdd>/<HH>/". Its file name
 * is "<yyyyMMddHHmmss>_<type>.h264", the time the camera began the clip and type 1 for a clip an
 * alarm started, 0 for an all-day clip.
 */
class ItemCloudVideoModel(val did: String, val objKey: String) {
    val fileName: String = objKey.substringAfterLast("/")

    val isAlarm: Boolean = fileName.substringBefore(".").substringAfter("_", "0") == "1"

    /** The clip's start as "HH:mm:ss"; empty when the name carries no time. */
    val uploadTime: String = fileName.take(14).let {
        if (it.length == 14 && it.all(Char::isDigit)) "${it.substring(8, 10)}:${it.substring(10, 12)}:${it.substring(12)}" else ""
    }

    /** The local cover picture, once the clip has been played here. */
    val coverImageUrl = ObservableField<String>()

    var isSelect = false
}
