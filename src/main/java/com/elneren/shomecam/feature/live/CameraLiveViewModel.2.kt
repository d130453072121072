package com.elneren.shomecam.feature.live

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.path.PathUtils
import java.io.File
import kotlin.Pair

class CameraLiveViewModel : BaseViewModel() {

  private lateinit var did: String
  lateinit var coverImageUrl: ObservableField<String>
    private set
  lateinit var openNightView: ObservableField<Boolean>
    private set
  lateinit var openWhiteLight: ObservableField<Boolean>
    private set
  lateinit var openMoveDetect: ObservableField<Boolean>
    private set

  // 人体追踪
  lateinit var openHumTrack: ObservableField<Boolean>
    private set
  lateinit var openHumFrame: ObservableField<Boolean>
    private set
  var isPlaying = false

  var isThumbnailPic = false
  var thumbnailPicPos = 0

// SD卡
  lateinit var sdAlready: LiveData<Event<Pair<String, Boolean>>>
    private set
  lateinit var saveCoverImg: LiveData<Event<Pair<String, Int>>>
    private set
  lateinit var feedRecords: LiveData<Event<MutableList<ItemFeedRecordViewModel>>>
    private set
  lateinit var requestPermission: MutableLiveData<Int>
    private set
  var haveRecordPermission = false
  var isLoadingImg = false

  private lateinit var pathUtils: PathUtils

  var debounceTime: Long = 0
    private set

  /**
   * pathUtils and coverImageUrl must be assigned before this call, or lateinit access throws.
   */
  fun initDeviceStatus(did: String) {
    this.did = did
    var defaultPath = pathUtils.getLiveStreamCoverImagePath(did)
    var existImgPath = ""
    val coverPath = pathUtils.getLiveStreamCoverParentPath()
    val coverFile = File(coverPath)
    // A saved cover whose file name contains the device id replaces the default path
    if (coverFile.exists() && coverFile.isDirectory) {
      // listFiles returns null on an I/O error, and then the default path is kept.
      coverFile.listFiles()?.forEach {
        if (it.isFile) {
          val fileName = it.name
          // This is a substring match, so any file name containing did qualifies. With several
          // matches the last one returned by listFiles wins, and that order is not fixed.
          if (fileName.contains(did)) {
            existImgPath = it.absolutePath
          }
        }
      }
    }
    if (existImgPath.isNotEmpty()) {
      defaultPath = existImgPath
    }
    coverImageUrl.set(defaultPath)
  }
}
