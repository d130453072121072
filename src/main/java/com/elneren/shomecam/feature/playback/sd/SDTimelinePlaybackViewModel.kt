/*
 * Drives playback of one camera's SD-card recordings, one day at a time, and keeps the chosen date
 * as currentDateIndex, an index into sdPlayDates. Calls to DeviceRepository list, start, drag,
 * pause and stop recordings, and the results reach the screen through ObservableFields, LiveData
 * events and shared flows. initDate must run first, because every repository call is keyed by the
 * did it stores. Each audio start builds a fresh CustomBuffer with PCM and AAC players, and stop
 * tears them down. Batch download runs one file at a time: a queue feeds downloadNextFile, frames
 * are written by handleDownloadData, and each finished, skipped or failed file starts the next
 * until the queue is empty.
 */
package com.elneren.shomecam.feature.playback.sd

import android.graphics.Bitmap
import android.os.StatFs
import android.text.format.Formatter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.AudioData
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.shomecam.CrashApplication
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.AACAudioPlayer
import com.elneren.shomecam.core.decoder.CustomBuffer
import com.elneren.shomecam.core.decoder.PcmAudioPlayer
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.string.StringAndDateUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SDTimelinePlaybackViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager,
    val pathUtils: PathUtils,
    val preferencesUtils: PreferencesUtils
) : BaseViewModel() {

    /**
     * Camera id used by every repository call and by the status filter. It stays empty until
     * initDate sets it.
     */
    var did: String = ""

    val currentFilterTypeOb = ObservableField("")
    /**
     * Index into sdPlayDates. It starts at -1, which means no day is chosen, and every reader
     * checks that it is in range before using it.
     */
    val currentDateIndex = ObservableField(-1)
    val updateDataLD: MutableLiveData<Event<String>> = MutableLiveData()
    val currentDateOb = ObservableField("")
    val downloadUpdate: MutableLiveData<Event<Pair<String, Int>>> = MutableLiveData()

    val loadDataComplete: MutableLiveData<Event<Long>> = MutableLiveData()
    val startPlayFileIndex: MutableLiveData<Event<Int>> = MutableLiveData()
    var havePlayedFirstVideo = false

    val updatePicTransSnapshot: MutableLiveData<Event<Long>> = MutableLiveData()
    val savePic2SDCardResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Starts with a pending Event(1), so an observer receives it as soon as it subscribes.
     */
    val switchBottomGroup: MutableLiveData<Event<Int>> = MutableLiveData(Event(1))

    val showBigLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val getCloudSupport: MutableLiveData<Event<Pair<String, ReplyGetCloudSupportModel>>> =
        MutableLiveData()
    /**
     * Posted true after a start or drag call whose wsec is positive, whether the call succeeded or
     * failed.
     */
    val moveRulerResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    sealed class DeleteState {
        data class AllBegin(val current: Int, val total: Int) : DeleteState()
        data class Completed(val model: ItemSDVideoModel, val current: Int, val total: Int) :
            DeleteState()
        data class Error(
            val model: ItemSDVideoModel, val current: Int,
            val total: Int, val error: String
        ) : DeleteState()

        object AllCompleted : DeleteState()

        /** The step as the screen shows it, with the batch size, the files done and a failure's reason. */
        val type: MessageType
            get() = when (this) {
                is AllBegin -> MessageType.MessageTypeLoading
                is Completed -> MessageType.MessageTypeRefresh
                is Error -> MessageType.MessageTypeFailed
                AllCompleted -> MessageType.MessageTypeSucceed
            }
        // Only AllBegin carries a batch size, so every other step reports 0. For example,
        // Completed(model, 3, 5).count is 0 and its processCount is 3.
        val count: Int get() = (this as? AllBegin)?.total ?: 0
        val processCount: Int get() = (this as? Completed)?.current ?: 0
        val errorMessage: String get() = (this as? Error)?.error ?: ""
    }

    /**
     * A MutableSharedFlow with no replay: emit suspends until current collectors take the value,
     * and a value emitted with no collector present is dropped.
     */
    val _deleteState = MutableSharedFlow<DeleteState>()
    val deleteState = _deleteState.asSharedFlow()
    val saveCoverImg: MutableLiveData<Event<Pair<String, Int>>> = MutableLiveData()


    /**
     * 设置全局下载监听（与页面生命周期绑定，退出界面时自动取消）
     */
    private var globalDownloadSubscriptionJob: Job? = null

    private fun setupGlobalDownloadListener() {
        // Runs on the IO dispatcher for the life of the view model. Only init starts it, so it is
        // not restarted after it ends on an error.
        globalDownloadSubscriptionJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                logManager.logD("Global download listener started")
                // Only this camera's data reaches the collector, which writes the current file.
                DownloadFilterFlow(deviceRepository.downloadDataFlow, this@SDTimelinePlaybackViewModel)
                    .collect(DownloadDataCollector(this@SDTimelinePlaybackViewModel))
            } catch (e: CancellationException) {
                logManager.logD("Global download listener cancelled")
                // Rethrown so that cancelling the job really stops the coroutine. The catch below
                // would otherwise treat cancellation as an ordinary error.
                throw e
            } catch (e: Exception) {
                logManager.logE("Global download listener error: ${e.message}")
            }
        }
    }

    /**
     * Moves the index up by one and reloads. refreshVideoData ignores an index outside
     * sdPlayDates, so stepping past either end changes the index but loads nothing.
     */
    fun clickPreview() {
        // 切换到上一天
        currentDateIndex.set(currentDateIndex.get()?.plus(1))

        // 触发数据更新
        refreshVideoData()
    }

    fun clickNext() {
        // 切换到下一天
        currentDateIndex.set(currentDateIndex.get()?.minus(1))

        // 触发数据更新
        refreshVideoData()
    }

    /**
     * Called from init. The field it toggles is declared above init, so it is already set when the
     * coroutine runs.
     */
    private fun showAndAutoHideMiddleControllers() {
        viewModelScope.launch {
            showTFControls.set(true)
            delay(2000)
            showTFControls.set(false)
        }
    }


    val isTFPause = ObservableField(false)
    val showTFControls = ObservableField(false)
    val showLoadingVideoProgress = ObservableField(false)
    val showLoadingDataProgress = ObservableField(false)
    val showOtherCam = ObservableField(false)
    val cameraLens = ObservableField(1)
    val isTakeVideo = ObservableField(false)
    val isAudio = ObservableField(false)
    val resSize = ObservableField(1)

    val titleText = ObservableField("")

    var nVideoWidth2 = 0
    var nVideoHeight2 = 0
    var nVideoWidth3 = 0
    var nVideoHeight3 = 0

    val showAllView = ObservableField(false)

    var mBmp: Bitmap? = null
    var mBmp2: Bitmap? = null
    var mBmp3: Bitmap? = null

    val emptyList = ObservableField(false)

    var isThumbnailPic = true
    var isLoadingImg = false
    var thumbnailPicPos = 0
    var sdPlayDates: List<String> = listOf()

    private var downloadFile: File? = null
    private var fos: FileOutputStream? = null
    private var path: File? = null
    private var sdAvail: String? = null
    private var sdSize: String? = null
    private var availableBlocks: Long = 0
    private var blockSize: Long = 0
    private var totalBlocks: Long = 0
    private var stat: StatFs? = null
    var time: Long = 0

    var index = 0
    var barMoving: Boolean = false
    var currentFilterIndex: Int = 0
    var batchDeleteJob: Job? = null

    var tfTimePlaybackNow: Boolean = false
    var nVideoWidth = 0
    var nVideoHeight = 0
    var whichIsBig = 0
    /**
     * Must run before any other call that uses did. The resolution is read in a coroutine, so
     * resSize can update after this method returns. Both loading flags are raised here and are not
     * cleared by this method.
     */
    fun initDate(did: String) {
        this.did = did
        titleText.set(deviceRepository.getDeviceName(did))
        whichIsBig = preferencesUtils.getInt("whichIsBig", 0)
        viewModelScope.launch {
            resSize.set(deviceRepository.getResolution(did))
        }
        deviceRepository.getRecordDay(did, Calendar.getInstance().get(Calendar.YEAR))
        // 启动加载状态
        showLoadingDataProgress.set(true)
        showLoadingVideoProgress.set(true)
    }

    fun isOnline(): Boolean {
        return deviceRepository.isOnline(did)
    }

    var isTuTanEd = false

    /** This camera's connection state as it changes, as DevicePPPPStatus codes. */
    val sdStateOb: Flow<Int>
        get() = deviceRepository.deviceStatusFlow.filter { it.first == did }.map { it.second.status.code }

    /**
     * Falls back to a flow that completes at once when the repository has no audio flow for this
     * camera.
     */
    val audioData: Flow<AudioData>
        get() = deviceRepository.getAudioDataFlow(did) ?: emptyFlow()

    fun initVideoResource() {
        cameraLens.set(deviceRepository.getDeviceCameraCount(did))

        // The combined view is shown only when the camera reports exactly two lenses.
        showAllView.set(deviceRepository.getDeviceCameraCount(did) == 2)
    }

    private fun formatSize(size: Long): String {
        // Uses the platform formatter, so the unit and locale follow the device settings.
        return Formatter.formatFileSize(CrashApplication.context, size)
    }


    fun clickShowControls() {
        // A null value counts as false, so the first toggle shows the controls.
        showTFControls.set(!(showTFControls.get() ?: false))

    }

    // 显示控件并 2 秒后自动隐藏
    fun showAndAutoHideControllers() {
        viewModelScope.launch {
            showTFControls.set(true)
            // 延迟 2 秒后隐藏
            delay(2000)
            showTFControls.set(false)
        }
    }


    fun showHideAllCam() {
        showOtherCam.set(!(showOtherCam.get() ?: false))
    }

    var customBuffer: CustomBuffer? = null
    var pcmAudioPlayer: PcmAudioPlayer? = null
    var aacAudioPlayer: AACAudioPlayer? = null

    fun clickAudio() {
        if (isAudio.get() == true) {
            stopAudio()
        } else {
            startAudio()
        }
    }

    /**
     * Each start replaces the buffer and both players with new instances. The PCM player is built
     * on the same buffer that stopAudio and pauseVideoFiles clear.
     */
    fun startAudio() {
        // 防止重复启动播放器
        if (isAudio.get() == true) {
            return
        }
        // 使用 synchronized 确保线程安全，防止并发调用导致状态不一致
        synchronized(this) {
            isAudio.set(true)

            // 初始化音频播放器
            val buffer = CustomBuffer()
            customBuffer = buffer
            pcmAudioPlayer = PcmAudioPlayer(buffer)
            aacAudioPlayer = AACAudioPlayer(logManager)

            pcmAudioPlayer?.audioPlayStart()
            aacAudioPlayer?.start()

            // 调用 SDK 开启音频播放状态
            viewModelScope.launch {
                // Runs after the synchronized block has returned, so the players can already be
                // running before the device starts sending audio.
                deviceRepository.openSdPlaybackAudio(did)
            }
        }
    }

    fun stopAudio() {
        if (isAudio.get() == true) {
            // 使用 synchronized 确保线程安全，防止并发调用导致状态不一致
            synchronized(this) {
                isAudio.set(false)
                pcmAudioPlayer?.audioPlayStop()
                // Clearing the buffer drops queued samples, so a later start does not play old
                // audio.
                customBuffer?.clearAll()
                aacAudioPlayer?.stop()
                viewModelScope.launch {
                    deviceRepository.closeSdPlaybackAudio(did)
                }
            }
        }
    }


    fun dragSdTimeLine(startTime: Int, wsec: Int, fileName: String) {

        // showLoadingVideoProgress is cleared in finally, so a thrown error never leaves the
        // spinner on.
        viewModelScope.launch {
            showLoadingVideoProgress.set(true)
            try {
                deviceRepository.dragSdTimeLine(did, startTime, wsec, fileName)
                if (wsec > 0) moveRulerResult.postValue(true)
            } catch (e: Exception) {
                logManager.logE("Drag timeline failed: ${e.message}")
                if (wsec > 0) moveRulerResult.postValue(true)
            } finally {
                showLoadingVideoProgress.set(false)
            }
        }

    }

    fun startVideoFiles(startTime: Int, wsec: Int, filename: String) {
        // getOrNull also rejects -1 and any index past the end, so the method does nothing until a
        // valid day is chosen.
        val index = currentDateIndex.get() ?: return
        val date = sdPlayDates.getOrNull(index) ?: return
        if (sdPlayDates.isNotEmpty() && index > -1 && coverImageNonExist(filename)) {
            // The cover is fetched in its own coroutine and does not delay the start command.
            getRecPicOne(filename, date)
        }

        viewModelScope.launch {
            showLoadingVideoProgress.set(true)
            isTFPause.set(false)
            try {
                deviceRepository.startVideoFiles(
                    did,
                    startTime,
                    wsec,
                    filename,
                    if (isAudio.get() == true) 1 else 0
                )
                if (wsec > 0) moveRulerResult.postValue(true)

            } catch (e: Exception) {
                logManager.logE("Start video files failed: ${e.message}")
                if (wsec > 0) moveRulerResult.postValue(true)
            } finally {
                showLoadingVideoProgress.set(false)
            }
        }
    }

    // 封面路径为空即视为封面不存在
    private fun coverImageNonExist(fileName: String) = (currentDateIndex.get() ?: -1).let {
        // An index out of range also counts as a missing cover, so callers go on to request one.
        if (it > -1 && it < sdPlayDates.size) {
            val path = pathUtils.getSDTimePlaybackCoverImageParentPath(
                did,
                sdPlayDates[it]
            )
            val name = pathUtils.getSDTimePlaybackCoverImagePath(path, fileName)
            name.isEmpty()

        } else true
    }


    fun deleteVideoFiles(list: List<ItemSDVideoModel>) {
        viewModelScope.launch {
            // The same scope is passed down, so the batch work is cancelled when the view model is
            // cleared.
            deleteVideoFilesLauncher(viewModelScope, list)
        }
    }

    fun stopBatchDelete() {
        // Cancels only the job stored in batchDeleteJob. The field is set to null afterwards, so a
        // second call does nothing.
        batchDeleteJob?.cancel()
        batchDeleteJob = null
    }


    fun stopVideoFiles() {
        viewModelScope.launch {
            try {
                deviceRepository.stopVideoFiles(did)
            } catch (e: Exception) {
                logManager.logE("Stop video files failed: ${e.message}")
            }
        }
    }

    fun rePlayVideoFiles() {
        viewModelScope.launch {
            try {
                deviceRepository.replayVideoFile(did)
                isTFPause.set(false)
            } catch (e: Exception) {
                logManager.logE("Replay video files failed: ${e.message}")
            }
        }
    }

    fun pauseVideoFiles() {
        viewModelScope.launch {
            try {
                deviceRepository.pauseVideoFile(did)
                // The pause flag is set only after the device call returns. A call that fails
                // leaves it unchanged.
                isTFPause.set(true)
                customBuffer?.clearAll()
            } catch (e: Exception) {
                logManager.logE("Pause video files failed: ${e.message}")
            }
        }
    }

    private fun getRecordList(ymd: String) {
        viewModelScope.launch {
            showLoadingDataProgress.set(true)
            deviceRepository.getRecordList(did, ymd)
            // Dates are stored with underscores. Removing them gives the plain digit string that
            // the label mapper is passed, for example "2_3" becomes "23".
            val remakeDateList = sdPlayDates.map { it.replace("_", "") }
            val dateLabels = StringAndDateUtil.mapDateStrings(
                remakeDateList,
                appContext.getString(R.string.today),
                appContext.getString(R.string.yesterday),
                appContext.getString(R.string.yyyy_mm_dd)
            )

            val index = currentDateIndex.get() ?: -1
            if (index >= 0 && index < dateLabels.size)
                currentDateOb.set(dateLabels[index])


            //防止重复读取CoverImage(数据只读一次）
            val parentPath = pathUtils.getSDTimePlaybackCoverImageParentPath(did, ymd)
            // listFiles returns null when the folder does not exist, so length is null rather than
            // 0 and no request is made. The list is requested only for a folder that exists and is
            // empty.
            val length = File(parentPath).listFiles()?.size
            if (length == 0) {
                viewModelScope.launch {
                    getRecordListRequest(ymd)
                }
            }
        }
    }

    fun stopRecPicList() {
        val index = currentDateIndex.get() ?: -1
        // Stops the picture listing only for the day that is currently chosen. It does nothing
        // when no valid day is chosen.
        if (index > -1 && index < sdPlayDates.size) {
            val date = sdPlayDates[index]
            viewModelScope.launch {
                try {
                    deviceRepository.stopRecPicList(did, date)
                } catch (e: Exception) {
                    logManager.logE("Stop rec pic list failed: ${e.message}")
                }
            }
        }
    }

    fun getRecPicOne(fileName: String, ymd: String) {
        viewModelScope.launch {
            try {
                deviceRepository.getRecPicOne(did, fileName, ymd)
            } catch (e: Exception) {
                logManager.logE("Get rec pic one failed: ${e.message}")
            }
        }
    }


    fun clickPullPushBtn() {
        showAllView.set(!(showAllView.get() ?: false))
    }

    fun clickPhoneRecord() {
        if (isTakeVideo.get() == true) {
            stopPhoneRecord()
        } else {
            startPhoneRecord()
        }
    }

    private fun stopPhoneRecord() {
        showToast.postValue(Event(R.string.ptz_takevideo_end))
        isTakeVideo.set(false)
        deviceRepository.stopPhoneRecord(did)

    }

    private fun startPhoneRecord() {
        showToast.postValue(Event(R.string.ptz_takevideo_begin))
        isTakeVideo.set(true)
        // isTakeVideo is already true at this point, so if a recording is running the method
        // returns with the flag on and starts no second file.
        if (deviceRepository.isPhoneRecording(did)) return
        // With type 2 the name is the time stamp plus ".mp5", for example "<yyyyMMdd>_090507.mp5"
        // at 09:05:07.
        val fileName = getFileNameWithTime(2)
        deviceRepository.startPhoneRecord(did, 1, fileName) { state ->
            when (state.name) {
                "START_ERROR" -> showToast.postValue(Event(R.string.sd_card_size_show))
                "RECORDING_ERROR" -> showToast.postValue(Event(R.string.sd_card_size_show))
                else -> throw NoWhenBranchMatchedException()
            }
        }


        // The cover takes the video's name with its extension changed to jpg, so each cover pairs
        // with its recording.
        savePhoneRecordCoverImage(fileName.replace("mp5", "jpg"))
    }


    private fun getStrDate(): String {
        val date = java.util.Date()
        // The first ten characters of this format are the date part, which is what savePicToSDCard
        // cuts with substring(0, 10).
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH_mm", Locale.getDefault())
        return sdf.format(date)
    }

    fun savePicToSDCard(flag: Int, bitmap: Bitmap) {
        val strDate = getStrDate().substring(0, 10)
        // Type 0 adds the "IMG_" prefix and ".jpg", so flag 1 at 09:05:07 gives
        // "IMG_<yyyyMMdd>_090507_1.jpg".
        val fileName = getFileNameWithTime(flag, 0)
        try {
            FileOutputStream(File(pathUtils.getScreenshotPath(fileName))).use { fos ->
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush()
                    savePic2SDCardResult.postValue(Event(true))
                }
            }
        } catch (e: Exception) {
            savePic2SDCardResult.postValue(Event(false))
            logManager.logE("Save pic to SD card failed: ${e.message}")
        }
    }

    fun savePhoneRecordCoverImage(fileName: String) {
        try {
            // Writes the current main-lens frame, mBmp, at quality 80. use closes the stream even
            // when compress or flush throws.
            FileOutputStream(pathUtils.getRecordVideoFilePath(fileName)).use { fos ->
                mBmp?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            logManager.logE("Save phone record cover image failed: ${e.message}")
        }
    }

    fun closeTfTimePlayback() {
        // Audio is stopped at once, while the device stop command is sent in a coroutine, so this
        // method returns before the device has replied.
        stopAudio()
        viewModelScope.launch {
            try {
                deviceRepository.stopVideoFiles(did)
            } catch (e: Exception) {
                logManager.logE("stopVideoFiles failed: ${e.message}")
            }
        }

    }


    fun refreshVideoData() {
        val index = currentDateIndex.get() ?: -1
        if (index > -1 && index < sdPlayDates.size) {
            getRecordList(sdPlayDates[index])
        }
    }

    /**
     * Month and day, and hour, minute and second, are each padded to two digits, so names sort in
     * time order. A type other than 0 to 3 gets no extension.
     */
    private fun getFileNameWithTime(flag: Int, type: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)

        val builder = StringBuilder()
        if (type == 0) builder.append("IMG_")
        builder.append(year)
        if (month < 10) builder.append('0')
        builder.append(month)
        if (day < 10) builder.append('0')
        builder.append(day)

        builder.append('_')
        if (hour < 10) builder.append('0')
        builder.append(hour)
        if (minute < 10) builder.append('0')
        builder.append(minute)
        if (second < 10) builder.append('0')
        builder.append(second)

        builder.append('_')
        builder.append(flag)

        when (type) {

            0 -> builder.append(".jpg")
            1 -> builder.append(".avi")
            2 -> builder.append(".mp5")
            3 -> builder.append(".mp6")

        }
        return builder.toString()
    }

    /**
     * The same layout without the flag segment. For example, type 3 at 09:05:07 gives
     * "<yyyyMMdd>_090507.mp6".
     */
    private fun getFileNameWithTime(type: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)

        val builder = StringBuilder()
        if (type == 0) builder.append("IMG_")
        builder.append(year)
        if (month < 10) builder.append('0')
        builder.append(month)
        if (day < 10) builder.append('0')
        builder.append(day)

        builder.append('_')
        if (hour < 10) builder.append('0')
        builder.append(hour)
        if (minute < 10) builder.append('0')
        builder.append(minute)
        if (second < 10) builder.append('0')
        builder.append(second)

        when (type) {

            0 -> builder.append(".jpg")
            1 -> builder.append(".avi")
            2 -> builder.append(".mp5")
            3 -> builder.append(".mp6")

        }
        return builder.toString()
    }


    /**
     * The file whose frames are being written now. It is read when the progress, completion and
     * error states are built, and it is null whenever no download is running.
     */
    var currentDownloadVideoModel: ItemSDVideoModel? = null
    var currentDownloadIndex: Int = 0
    var currentDownloadTotal: Int = 0
    private var currentDownloadFile: File? = null
    private var currentFos: FileOutputStream? = null

    @Volatile
    private var isDownloading = false
    /**
     * Guarded by synchronized on the queue itself for clear, addAll and poll.
     */
    private val downloadQueue = LinkedList<ItemSDVideoModel>()

    // 下载进度和状态
    sealed class DownloadState {
        data class Starting(val model: ItemSDVideoModel, val currentIndex: Int, val total: Int) :
            DownloadState()

        data class Downloading(
            val model: ItemSDVideoModel, val progress: Int,
            val currentIndex: Int, val total: Int
        ) : DownloadState()

        data class Completed(
            val model: ItemSDVideoModel, val progress: Int,
            val currentIndex: Int, val total: Int
        ) : DownloadState()

        data class Error(
            val model: ItemSDVideoModel, val error: String,
            val currentIndex: Int, val total: Int
        ) : DownloadState()

        object AllCompleted : DownloadState()
        object AllBegin : DownloadState()
    }

    private val _downloadState = MutableSharedFlow<DownloadState>()
    /**
     * Like deleteState, it has no replay, so a screen that subscribes late misses the earlier
     * states.
     */
    val downloadState = _downloadState.asSharedFlow()


    /**
     * Runs after every property declared above it has been set. The listener and the controls
     * timer both rely on those properties.
     */
    init {
        showAndAutoHideMiddleControllers()
        // 启动全局下载监听
        setupGlobalDownloadListener()
    }


    /**
     * 多选下载
     */
    fun clickMultipleDownload(models: List<ItemSDVideoModel>) {
        viewModelScope.launch {
            try {
                // 1. 停止当前播放
                deviceRepository.stopVideoFiles(did)
                // 2. 初始化下载状态
                _downloadState.emit(DownloadState.AllBegin)
                // 3. 取消之前的下载（如果有）
                cancelAllDownloads()
                // 4. 初始化下载队列
                synchronized(downloadQueue) {
                    downloadQueue.clear()
                    downloadQueue.addAll(models)
                }
                logManager.logD("Starting batch download: ${models.size} files")
                // 5. 开始第一个下载
                downloadNextFile(0, models.size)
            } catch (e: Exception) {
                logManager.logE("暂停播放失败，所以无法开启下载: ${e.message}")
            }
        }
    }


    /**
     * 智能下载下一个文件（真正串行）
     * 只有当前文件下载完成后才开始下一个
     */
    private suspend fun downloadNextFile(currentIndex: Int, total: Int) {
        // Called recursively. Each skipped, finished or failed file calls this again with
        // currentIndex + 1, so the index counts files taken from the queue, not files actually
        // downloaded.
        logManager.logD("downloadNextFile called: currentIndex=$currentIndex, total=$total, queueSize=${downloadQueue.size}")

        // 检查队列是否为空
        if (downloadQueue.isEmpty()) {
            // 无文件下载
            isDownloading = false
            currentDownloadVideoModel = null

            logManager.logD("All downloads completed!")
            _downloadState.emit(DownloadState.AllCompleted)
            return
        }

        // 取出下一个文件
        val model = synchronized(downloadQueue) { downloadQueue.poll() }
        currentDownloadVideoModel = model
        if (model == null) return
        logManager.logD("Next file to download: ${model.fileName}")

        // 检查文件是否已存在（如果已存在，跳过并继续下一个）
        if (pathUtils.getTfDownloadFile(model.p2pId + "-" + model.fileName).exists()) {
            logManager.logD("File already exists, skipping: ${model.fileName}")
            // 文件已存在，直接标记为完成并下载下一个
            _downloadState.emit(
                DownloadState.Completed(model, 100, currentIndex, total)
            )

            downloadNextFile(currentIndex + 1, total)
            return
        }

        // 设置当前下载信息
        currentDownloadIndex = currentIndex
        currentDownloadTotal = total

        // 发送开始下载状态
        _downloadState.emit(
            DownloadState.Starting(model, currentIndex, total)
        )

        // 异步获取封面图片（不阻塞下载）
        if (coverImageNonExist(model.fileName)) {
            // Runs in its own coroutine, so the download command is not held up by the cover
            // request.
            viewModelScope.launch {
                try {
                    logManager.logD("Async fetching cover image for ${model.fileName}")
                    // An empty string is passed when the model has no date.
                    deviceRepository.getRecPicOne(did, model.fileName, model.data ?: "")
                } catch (e: Exception) {
                    logManager.logE("Get cover image failed (non-blocking): ${e.message}")
                }
            }
        }

        // 启动下载
        try {
            isDownloading = true
            logManager.logD("Set isDownloading = true, currentDownloadVideoModel = ${model.fileName}")
            logManager.logD("Starting download for ${model.fileName}")
            // Returns once the command is sent. The data then arrives frame by frame in
            // handleDownloadData, which calls downloadNextFile again when the file ends or fails.
            deviceRepository.startDownload(did, model.fileName)
            logManager.logD("Download command sent for ${model.fileName}")
            // 下载回调会在 init 中的 collect 中处理
        } catch (e: Exception) {
            logManager.logE("Start download failed: ${e.message}")
            isDownloading = false
            currentDownloadVideoModel = null
            // 发送错误状态
            _downloadState.emit(
                DownloadState.Error(
                    model, "启动下载失败: ${e.message}",
                    currentIndex, total
                )
            )

            // 失败时继续下载下一个
            downloadNextFile(currentIndex + 1, total)
        }
    }

    /**
     * Handles one frame. Frame 1 opens a new file, which overwrites any file of the same name, and
     * every frame is appended and flushed. Progress and completion are handled only when h45, the
     * frame total, is positive.
     */
    suspend fun handleDownloadData(model: DeviceRepository.DownloadModel, currentIndex: Int, total: Int) {

        try {
            // 打开文件（第一帧时创建）
            if (model.framno == 1) {
                currentDownloadFile =
                    pathUtils.getTfDownloadFile(model.p2pId + "-" + model.fileName)
                currentFos = FileOutputStream(currentDownloadFile)
                logManager.logD("Start writing file: ${currentDownloadFile?.absolutePath}")
            }

            // 写入数据（确保流有效）
            currentFos?.write(model.h264)
            currentFos?.flush()  // 立即刷新，避免数据丢失

            // 更新进度
            if (model.h45 > 0) {
                // The percentage is truncated. With h45 = 75, frame 30 gives 40, frame 60 gives 80
                // and frame 75 gives 100.
                val progress = (model.framno * 100.0 / model.h45).toInt()
                val isDownloadComplete = model.framno == model.h45

                // Limits the updates to the first frame, every 30th frame and the last frame. With
                // h45 = 75, only frames 1, 30, 60 and 75 emit.
                if (model.framno == 1 || model.framno % 30 == 0 || isDownloadComplete) {
                    currentDownloadVideoModel?.let {
                        // The state uses the model taken from the queue, not the incoming frame,
                        // so it carries the list item the screen knows.
                        _downloadState.emit(
                            DownloadState.Downloading(it, progress, currentIndex, total)
                        )
                    }
                }

                // 下载完成 - framno == h45 表示所有数据已接收
                if (isDownloadComplete) {
                    logManager.logD("=== Download completed ===")
                    logManager.logD("File: ${model.fileName}, framno=${model.framno}, h45=${model.h45}")

                    // 1. 关闭当前文件（同步操作，立即执行）
                    closeCurrentFile()
                    logManager.logD("File closed: ${model.fileName}")

                    // 2. 发送完成事件（发送失败不影响后续流程）
                    currentDownloadVideoModel?.let {
                        _downloadState.emit(
                            DownloadState.Completed(it, 100, currentIndex, total)
                        )
                    }

                    // 3. 下载下一个文件（关键：必须执行，不能被中断）
                    logManager.logD("=== Triggering next download: currentIndex=$currentIndex, total=$total ===")
                    downloadNextFile(currentIndex + 1, total)
                }
            }

        } catch (e: Exception) {
            // 捕获所有异常，确保不影响后续下载流程
            logManager.logE("Write file error: ${e.message}")

            // 安全关闭文件
            closeAndDeletePartialFile()

            // 重置状态标志
            isDownloading = false

            // 发送错误状态
            currentDownloadVideoModel?.let {
                _downloadState.emit(
                    DownloadState.Error(it, "写入文件错误: ${e.message}", currentIndex, total)
                )
            }

            // 继续下载下一个（关键：必须执行）
            downloadNextFile(currentIndex + 1, total)
        }
    }


    private fun closeCurrentFile() {
        try {
            // 确保在关闭前刷新所有数据
            currentFos?.let {
                // Inner try/finally makes the stream close even when flush throws.
                try {
                    it.flush()
                } finally {
                    it.close()
                }
                logManager.logD("FileOutputStream closed successfully")
            }

            // Both fields are set to null only after a clean close, so any frame that comes later
            // finds no open stream and is not written.
            currentFos = null

            // 记录文件信息
            currentDownloadFile?.let {
                logManager.logD("File saved: ${it.absolutePath}, size: ${it.length()} bytes")
            }

            currentDownloadFile = null

        } catch (e: Exception) {
            logManager.logE("Close file error: ${e.message}")
            e.printStackTrace()

        }
    }

    private fun closeAndDeletePartialFile() {
        // The file is captured before closeCurrentFile sets the field to null. Without this, there
        // would be nothing left to delete.
        val partialFile = currentDownloadFile
        closeCurrentFile()
        partialFile?.delete()
    }


    /**
     * 停止当前下载（先通知设备停止，再关闭文件）
     */
    private fun stopCurrentDownload(currentIndex: Int, total: Int) {
        logManager.logD("stopCurrentDownload called: isDownloading=$isDownloading, currentModel=${currentDownloadVideoModel?.fileName}")

        // 1. 先发送停止命令给设备，通知设备停止下载
        currentDownloadVideoModel?.let { model ->
            viewModelScope.launch {
                try {
                    deviceRepository.stopDownload(did, model.fileName)
                    logManager.logD("Download stopped: ${model.fileName}")
                } catch (e: Exception) {
                    logManager.logE("Stop download error: ${e.message}")
                }
            }
        }

        // 2. 关闭当前文件（不等待设备响应）
        closeAndDeletePartialFile()

        // 3. 清理下载状态
        isDownloading = false
        // Emptying the queue ends the batch, since downloadNextFile has nothing left to poll.
        synchronized(downloadQueue) { downloadQueue.clear() }

        // 4. 发送停止状态
        currentDownloadVideoModel?.let { model ->
            viewModelScope.launch {
                _downloadState.emit(
                    DownloadState.Error(model, "下载已停止", currentIndex, total)
                )
            }
        }

        currentDownloadVideoModel = null
    }


    /**
     * 取消所有下载
     */
    fun cancelAllDownloads() {
        // The indices are 0 and 0 because the caller has no position to report. The stop state
        // carries those values.
        stopCurrentDownload(0, 0)
    }

    /**
     * 是否有下载任务
     */
    fun hasDownloadTasks(): Boolean {
        // The queue is read without its lock, so the answer can change just after it is returned.
        return isDownloading || downloadQueue.isNotEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes any half-written download, so an unfinished file is not left on disk.
        closeAndDeletePartialFile()
        // 取消全局下载监听（退出界面时自动停止监听）
        globalDownloadSubscriptionJob?.cancel()
        globalDownloadSubscriptionJob = null
        logManager.logD("Global download listener cancelled in onCleared")
    }
}
