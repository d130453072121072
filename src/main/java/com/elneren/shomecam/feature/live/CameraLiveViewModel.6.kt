package com.elneren.shomecam.feature.live

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraLiveViewModel(
    val deviceRepository: DeviceRepository,
    private val pathUtils: PathUtils,
    val logManager: LogManager
) : BaseViewModel() {

    var did: String = ""

    private var mBmp: Bitmap? = null
    private val saveSnapshotResult: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val showLoadingVideoProgress: ObservableField<Boolean> = ObservableField()
    private val showOtherCam: ObservableField<Boolean> = ObservableField()
    private val isTakeVideo: ObservableField<Boolean> = ObservableField()
    private val isAudio: ObservableField<Boolean> = ObservableField()
    val resSize: ObservableField<Int> = ObservableField()

    fun verticalFlip() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // rotMir encodes orientation as 0 none, 1 horizontal, 2 vertical, 3 both, and null
                // counts as 0. Each branch toggles the vertical part, so 1 goes to both and 3 goes
                // to horizontal only. Any other value throws, is logged, and no command is sent.
                when (val value = rotMir.get() ?: 0) {
                    0 -> deviceRepository.verticalFlip(did)
                    1 -> deviceRepository.horizontalVerticalFlip(did)
                    2 -> deviceRepository.resetVideoOri(did)
                    3 -> deviceRepository.horizontalFlip(did)
                    else -> throw IllegalArgumentException("Invalid rotMir value: $value")
                }
                // Runs only when the orientation command did not throw.
                resetDeviceStatus()
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Vertical flip failed")
            } finally {
                // The loading indicator is cleared on success, on failure and on an out-of-range
                // rotMir.
                showLoading.postValue(false)
            }
        }
    }

    fun horizontalFlip() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // Same encoding as verticalFlip, with the horizontal part toggled: 0 goes to 1, 1
                // to 0, 2 to 3, 3 to 2.
                when (val value = rotMir.get() ?: 0) {
                    0 -> deviceRepository.horizontalFlip(did)
                    1 -> deviceRepository.resetVideoOri(did)
                    2 -> deviceRepository.horizontalVerticalFlip(did)
                    3 -> deviceRepository.verticalFlip(did)
                    else -> throw IllegalArgumentException("Invalid rotMir value: $value")
                }
                resetDeviceStatus()
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Horizontal flip failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun showHideAllCam() {
        // Null counts as hidden, so the first call shows the other cameras.
        showOtherCam.set(showOtherCam.get() != true)
    }

    fun clickPhoneRecord() {
        if (isTakeVideo.get() == true) {
            stopPhoneRecord()
        } else {
            startPhoneRecord()
            // Audio is toggled only when a recording starts, never when it stops.
            if (isAudio.get() == false) {
                startAudio()
            } else  {
                stopAudio()
            }
        }
    }

    private fun stopPhoneRecord() {
        showToast.postValue(Event(R.string.ptz_takevideo_end))
        isTakeVideo.set(false)
        deviceRepository.stopPhoneRecord(did)
    }

    private fun startPhoneRecord() {
        showToast.postValue(Event(R.string.ptz_takevideo_begin))
        // The flag and toast are set before the already-recording check, so a repeat start changes
        // state but starts no second recording and saves no cover.
        isTakeVideo.set(true)
        if (deviceRepository.isPhoneRecording(did)) {
            return
        }
        val fileNameWithTime: String = getFileNameWithTime(2)
        deviceRepository.startPhoneRecord(did, 1, fileNameWithTime) { state ->
            when (state) {
                SDK.CallBack.ERROR.START_ERROR -> showToast.postValue(Event(R.string.sd_card_size_show))
                SDK.CallBack.ERROR.RECORDING_ERROR -> showToast.postValue(Event(R.string.sd_card_size_show))
            }
        }
        // The cover takes the recording's name with "mp5" replaced by "jpg", so the two files
        // share a base name.
        savePhoneRecordCoverImage(fileNameWithTime.replace("mp5", "jpg"))
    }

    private fun getStrDate(): String {
        val date = Date()
        // Minute resolution with underscores, so two calls in the same minute give the same
        // string.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH_mm", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun savePicToSDCard(flag: Int, bitmap: Bitmap) {
        getStrDate()
        val fileName = getFileNameWithTime(flag, 0)
        var fos: FileOutputStream? = null
        try {
            val file = File(pathUtils.getScreenshotPath(fileName))
            fos = FileOutputStream(file)
            // When compress returns false, no result event is posted.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush()
                saveSnapshotResult.postValue(Event(true))
            }
        } catch (e: java.lang.Exception) {
            saveSnapshotResult.postValue(Event(false))
            Log.d("tag", "exception: " + e.message)
            e.printStackTrace()
        } finally {
            fos?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun savePhoneRecordCoverImage(fileName: String) {
        try {
            val file: File = pathUtils.getRecordVideoFilePath(fileName)
            val fos = FileOutputStream(file)
            // The local copy lets the null check smart-cast. With no bitmap, nothing is written.
            val mBmp = mBmp
            if (mBmp != null) {
                if (mBmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                    fos.flush()
                    fos.close()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickAudio() {
        if (isAudio.get() == true) {
            stopAudio()
        } else {
            startAudio()
        }
    }

    fun clickResSize(value:Int) {
        showLoadingVideoProgress.set(true)
        closeLiveStream()
        // The stream is reopened 300 ms after closing, on the main thread. A value of 0 selects
        // the primary stream and any other value the sub stream.
        Handler(Looper.getMainLooper()).postDelayed({
            if (value == 0) {
                openPrimaryStream()
            } else {
                openSubStream()
            }
            showLoadingVideoProgress.set(false)
            resSize.set(value)
        },300)
    }

    fun openPrimaryStream() {
        showLoadingVideoProgress.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            logManager.logD("deviceRepository.openPrimaryStream(did)")
            deviceRepository.openPrimaryStream(did)
            resSize.set(0)
        }
    }

}
