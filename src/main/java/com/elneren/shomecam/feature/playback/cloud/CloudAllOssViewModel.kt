/*
 * Drives the cloud playback screen for one device. It loads the device's cloud recording dates,
 * requests the video list for the selected date, downloads a chosen file and starts it through the
 * repository, and feeds decoded audio into a PCM player. Call initData first so the device id is
 * set, then initDefaultData, which starts three collectors: audio packets go into the audio
 * buffer, playback states start or stop audio, and progress updates post the seek position and
 * time text. Audio setup and teardown share isAudio and a lock on the ViewModel itself.
 */
package com.elneren.shomecam.feature.playback.cloud

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.CustomBuffer
import com.elneren.shomecam.core.decoder.CustomBufferData
import com.elneren.shomecam.core.decoder.PcmAudioPlayer
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.core.utils.string.StringAndDateUtil
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.ItemCloudVideoModel
import com.zw.cloudstorage.palyer.PlaybackState
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most UI state is exposed as ObservableField for data binding, while one-shot results are wrapped
 * in Event inside LiveData.
 */
class CloudAllOssViewModel @Inject constructor(
    internal val deviceRepository: DeviceRepository,
    val cloudRepository: CloudRepository,
    val logManager: LogManager,
    private val pathUtils: PathUtils,
    private val preferencesUtils: PreferencesUtils
) : BaseViewModel() {

    /**
     * The three collector jobs are kept so onCleared can cancel them.
     */
    private var audioJob: Job? = null
    private var playbackStateJob: Job? = null
    private var progressJob: Job? = null
    
    /**
     * Set by playCloudVideo to the list position of the file being played.
     */
    var currentVideoIndex = 0
    /**
     * Holds the repository's dates in reversed order, so index 0 is the last element getCloudDates
     * returned.
     */
    val cloudDates = mutableListOf<String>()
    val setCloudVideoDate = MutableLiveData<Event<Int>>()
    val currentPlayFileName = MutableLiveData<Event<String>>()
    val getCloudVideoDates = MutableLiveData<Event<Boolean>>()
    val getCloudVideosSucceed = MutableLiveData<Event<List<ItemCloudVideoModel>>>()
    val saveCoverImg = MutableLiveData<Event<Pair<String, Int>>>()
    val showLoadingVideoProgress = ObservableField(true)
    val emptyList = ObservableField(false)
    val currentSpeed = ObservableField("x1")
    val remindTextOB = ObservableField("")
    val remindBtnTextOB = ObservableField("")
    val goodsExpired = ObservableField(true)
    val currentFilterTypeOb = ObservableField("")
    /**
     * -1 means no date is selected; refreshVideoData reloads the date list whenever it sees -1.
     */
    val currentDateIndex = ObservableField(-1)
    val currentDateOb = ObservableField("")

    val isCloudPause = ObservableField(false)
    val showCloudControls = ObservableField(false)

    /**
     * Cancelled before each new playCloudVideo, so only one download-and-play runs at a time.
     */
    var downloadPlayJob: Job? = null

    // 音频播放相关
    private var customAudioBuffer: CustomBuffer? = null
    /**
     * Created together with customAudioBuffer in startAudio and released together in stopAudio;
     * the player reads from that buffer.
     */
    private var pcmAudioPlayer: PcmAudioPlayer? = null
    var autoHideJob: Job? = null

    val totalAudioPackets: MutableLiveData<Int> = MutableLiveData()
    val currentProgress: MutableLiveData<Int> = MutableLiveData()
    val currentTimeText: MutableLiveData<String> = MutableLiveData()

    /**
     * Drops packets while audio is stopped; the lock keeps a packet from being added while
     * stopAudio clears and nulls the buffer.
     */
    internal fun addAudioData(data: CustomBufferData) {
        synchronized(this) {
            if (isAudio.get()) customAudioBuffer?.addData(data)
        }
    }

    /**
     * The unlocked check skips the lock when audio is already running. Otherwise a fresh buffer
     * and player are built, and each consumed chunk is reported back to the cloud storage player.
     */
    internal fun startAudio() {
        if (isAudio.get()) return
        synchronized(this) {
            isAudio.set(true)
            val buffer = CustomBuffer()
            customAudioBuffer = buffer
            pcmAudioPlayer = PcmAudioPlayer(buffer).apply {
                // 设置音频消费回调，通知底层播放器
                setOnAudioDataConsumed {
                    cloudRepository.cloudStoragePlayer.notifyAudioConsumed()
                }
                audioPlayStart()
            }
        }
    }

    /**
     * isAudio is checked again under the lock, so only one caller tears down. The player stops
     * before its buffer is cleared, and both references are nulled so later addAudioData calls
     * fall through.
     */
    internal fun stopAudio() {
        if (!isAudio.get()) return

        synchronized(this) {
            if (isAudio.get()) {
                isAudio.set(false)
                pcmAudioPlayer?.audioPlayStop()
                customAudioBuffer?.clearAll()
                pcmAudioPlayer = null
                customAudioBuffer = null
                logManager.logD("音频播放器已停止并清理")
            }
        }
    }

    /**
     * Routes every audio packet from the repository's audio processor through addAudioData, so
     * nothing is buffered unless audio is running.
     */
    private fun initAudioFlow() {
        audioJob = viewModelScope.launch {
            cloudRepository.cloudVideoDataProcessors.cloudAudioDataProcessor.collect { data ->
                addAudioData(data)
            }
        }
    }

    /**
     * Maps player states to audio control: PLAYING starts audio, PAUSED and STOPPED stop it, and
     * MAP_OVER publishes the packet total and hides loading. The other states are observed but
     * change nothing here.
     */
    private fun initPlaybackStateFlow() {
        playbackStateJob = viewModelScope.launch {
            cloudRepository.playbackStateFlow.collect { state ->
                logManager.logD("收到播放状态变化: $state")
                when (state) {
                    PlaybackState.DOWNLOADING -> {

                    }

                    PlaybackState.PLAYING -> {
                        logManager.logD("启动音频播放")
                        startAudio()

                    }

                    // The packet total read here becomes the seek bar range used by
                    // onSeekBarChanged and the progress flow.
                    PlaybackState.MAP_OVER -> {
                        updateTotalAudioPackets()
                        getShowLoading().postValue(false)
                    }

                    PlaybackState.PAUSED, PlaybackState.STOPPED -> {
                        logManager.logD("停止音频播放")
                        stopAudio()
                    }

                    PlaybackState.PARSING -> {

                    }

                    PlaybackState.PARSED -> {

                    }

                    PlaybackState.START_PLAY -> {

                    }
                }
            }
        }
    }

    /**
     * Toggled by clickSmallIv under bitmapLock, so readers of the two bitmaps should take the same
     * lock.
     */
    var changeIv = false

    val bitmapLock = Any()

    /**
     * Each progress value is a packet index: it is posted as the seek position and converted to
     * display time by getTimeForIndex.
     */
    private fun initProgressFlow() {
        progressJob = viewModelScope.launch {
            cloudRepository.currentProgress.collect { progress ->
                logManager.logD("cloud progress: $progress")
                currentProgress.postValue(progress)
                val timeText = cloudRepository.getTimeForIndex(progress)
                currentTimeText.postValue(timeText)
            }
        }
    }

    fun updateTotalAudioPackets() {
        val t = cloudRepository.totalPackets
        totalAudioPackets.postValue(t)
        logManager.logD("updateTotalAudioPackets 音频总包数: $t")
    }

    /**
     * Only user drags seek. The audio buffer is cleared after the seek so audio queued from the
     * old position is not played.
     */
    fun onSeekBarChanged(progress: Int, fromUser: Boolean) {
        if (fromUser) {
            viewModelScope.launch {
                cloudRepository.seekToIndex(progress)
                customAudioBuffer?.clearAll()
            }
        }
    }

    /**
     * Stops audio before cancelling the collectors, which releases the player even if packets are
     * still arriving.
     */
    override fun onCleared() {
        super.onCleared()
        stopAudio()
        audioJob?.cancel()
        playbackStateJob?.cancel()
        progressJob?.cancel()
    }

    /**
     * Raises the date index by one and reloads; a null index counts as -1, so it becomes 0.
     */
    fun clickPreview() {
        currentDateIndex.set((currentDateIndex.get() ?: -1) + 1)
        refreshVideoData()
    }

    /**
     * Lowers the date index by one. From 0 it becomes -1, which makes refreshVideoData fetch the
     * dates again and reset the index to 0.
     */
    fun clickNext() {
        currentDateIndex.set((currentDateIndex.get() ?: 0) - 1)
        refreshVideoData()
    }

    /**
     * Empty until initData is called; every repository call in this class uses it.
     */
    private var did: String = ""
    /**
     * True only between startAudio and stopAudio; read without the lock for quick early returns.
     */
    private val isAudio = AtomicBoolean(false)
    var nVideoWidth = 0
    var nVideoHeight = 0
    var nVideoWidth2 = 0
    var nVideoHeight2 = 0
    var mBmp: Bitmap? = null
    var mBmp2: Bitmap? = null
    var currentFilterIndex = 0
    /**
     * First is the cover .jpg path for the current file; second is true when that file did not
     * exist when playback began.
     */
    var needSaveCover = Pair("", false)

    fun initData(did: String) {
        this.did = did
    }

    /**
     * The collectors must start before loading, so states and audio from the first playback are
     * not missed. Dates load first, then the first date's videos are requested, and the package
     * query runs after that.
     */
    fun initDefaultData() {
        initAudioFlow()
        initPlaybackStateFlow()
        initProgressFlow()
        viewModelScope.launch {
            try {
                logManager.logD("init default did: $did")
                getShowLoading().postValue(true)
                val cloudRecordsParentPath = deviceRepository.getCloudRecordsParentPath(did)
                val dates = cloudRepository.getCloudDates(did, cloudRecordsParentPath)
                getShowLoading().postValue(false)

                // 处理结果
                cloudDates.clear()
                // Replaces rather than appends, so repeated loads never duplicate dates.
                cloudDates.addAll(dates.reversed())
                emptyList.set(dates.isEmpty())
                if (dates.isNotEmpty()) {
                    currentDateIndex.set(0)
                    val dateLabels = StringAndDateUtil.mapDateStrings(
                        cloudDates,
                        appContext.getString(R.string.today),
                        appContext.getString(R.string.yesterday),
                        appContext.getString(R.string.yyyy_mm_dd)
                    )
                    // Labels are built for the whole list and picked by index, so label and date
                    // stay aligned with cloudDates.
                    currentDateOb.set(dateLabels[currentDateIndex.get() ?: 0])
                    refreshVideoData()
                }
            } catch (e: Throwable) {
                getShowLoading().postValue(false)
                logManager.logE(e.message ?: "Unknown error")
                emptyList.set(true)
            }

            // Runs after the date block whether it succeeded or failed, because the catch above
            // does not leave the coroutine.
            val result = cloudRepository.queryCurrentCloudPackage(did)
            result.onSuccess { checkDeviceOrderModel ->
                withContext(Dispatchers.Main) {
                    // hours == 0 and hours < 0 each choose their own reminder and button text and
                    // mark the package expired; positive hours show remaining time and clear the
                    // expired flag.
                    if (checkDeviceOrderModel.hours == 0){
                        val sb1 = appContext.getString(R.string.act_cloud_remind)
                        remindTextOB.set(sb1)
                        remindBtnTextOB.set(appContext.getString(R.string.act_cloud_remind_btn_1))
                        goodsExpired.set(true)
                    } else if (checkDeviceOrderModel.hours < 0) {
                        val sb2 = appContext.getString(R.string.act_cloud_remind_2)
                        remindTextOB.set(sb2)
                        remindBtnTextOB.set(appContext.getString(R.string.act_cloud_remind_btn_2))
                        goodsExpired.set(true)
                    } else {
                        // Integer division makes every hours value from 24000 to 24023 select this
                        // text.
                        if (checkDeviceOrderModel.hours / 24 == 1000) {
                            val sb3 = appContext.getString(R.string.cloud_all_vvip_remind)
                            remindTextOB.set(sb3)
                        } else {
                            // Whole days are truncated, e.g. 50 hours gives 50 / 24 = 2 days;
                            // hours is positive here, so abs leaves the value unchanged.
                            val days = abs(checkDeviceOrderModel.hours / 24)
                            val sb3 = appContext.getString(R.string.act_cloud_remind3, days)
                            remindTextOB.set(sb3)
                        }
                        remindBtnTextOB.set(appContext.getString(R.string.act_cloud_remind_btn_3))
                        goodsExpired.set(false)
                    }
                }
            }
            result.onFailure { error ->
                logManager.logE(error.message ?: "Unknown error")
            }
        }
    }

    /**
     * With index -1 the dates are refetched and index 0 is selected; otherwise only the date label
     * is refreshed. Then, if any dates exist, videos for the selected date and currentFilterIndex
     * are requested.
     */
    fun refreshVideoData() {
        viewModelScope.launch {
            try {
                if ((currentDateIndex.get() ?: 0) == -1) {
                    getShowLoading().postValue(true)
                    val cloudRecordsParentPath = deviceRepository.getCloudRecordsParentPath(did)
                    val dates = cloudRepository.getCloudDates(did, cloudRecordsParentPath)
                    getShowLoading().postValue(false)

                    cloudDates.clear()
                    cloudDates.addAll(dates.reversed())
                    emptyList.set(dates.isEmpty())
                    if (dates.isNotEmpty()) {
                        currentDateIndex.set(0)
                        val dateLabels = StringAndDateUtil.mapDateStrings(
                            cloudDates,
                            appContext.getString(R.string.today),
                            appContext.getString(R.string.yesterday),
                            appContext.getString(R.string.yyyy_mm_dd)
                        )
                        currentDateOb.set(dateLabels[currentDateIndex.get() ?: 0])
                    }
                } else {
                    val dateLabels = StringAndDateUtil.mapDateStrings(
                        cloudDates,
                        appContext.getString(R.string.today),
                        appContext.getString(R.string.yesterday),
                        appContext.getString(R.string.yyyy_mm_dd)
                    )
                    currentDateOb.set(dateLabels[currentDateIndex.get() ?: 0])
                }

                // The result of getCloudVideos is not read here, and nothing in this method hides
                // the loading shown above unless an exception is caught.
                if (cloudDates.isNotEmpty()) {
                    getShowLoading().postValue(true)
                    logManager.logD("cloudRepository.getCloudVideos did: $did")
                    val cloudRecordsParentPath = deviceRepository.getCloudRecordsParentPath(did)
                    cloudRepository.getCloudVideos(did, cloudRecordsParentPath, cloudDates[currentDateIndex.get() ?: 0], currentFilterIndex)
                }
            } catch (e: Throwable) {
                getShowLoading().postValue(false)
                logManager.logE(e.message ?: "Unknown error")
                emptyList.set(true)
            }
        }
    }

    fun clickSmallIv() {
        synchronized(bitmapLock) {
            changeIv = !changeIv
        }
    }

    fun clickShowControls() {
        showCloudControls.set(!(showCloudControls.get() ?: false))
    }

    /**
     * Cancelling the previous job restarts the two-second timer on each call, so rapid taps keep
     * the controls visible.
     */
    fun showAndAutoHideMiddleControllers() {
        autoHideJob?.cancel()
        autoHideJob = viewModelScope.launch {
            withContext(Dispatchers.Main){
                showCloudControls.set(true)
            }
            delay(2000)
            withContext(Dispatchers.Main){
                showCloudControls.set(false)
            }
        }
    }

    /**
     * Loading is shown before the previous job is cancelled; the new job downloads the file to the
     * local path and starts playback only when a completed, successful progress update arrives.
     */
    fun playCloudVideo(index: Int, model: ItemCloudVideoModel) {
        getShowLoading().postValue(true)
        downloadPlayJob?.cancel()
        downloadPlayJob = viewModelScope.launch {
            try {
                currentPlayFileName.postValue(Event(model.fileName))
                currentVideoIndex = index
                val localFilePath = pathUtils.getCloudDownloadPath(did, model.fileName)
                // The cover path replaces ".h264" with ".jpg", e.g. ".../a.h264" becomes
                // ".../a.jpg"; needSaveCover records whether that image is still missing.
                val coverFile = File(localFilePath.replace(".h264", ".jpg"))
                needSaveCover = Pair(localFilePath.replace(".h264", ".jpg"), !coverFile.exists())
                cloudRepository.downloadFileWithProgress(
                    p2pId = did,
                    objKey = model.objKey,
                    localPath = localFilePath
                ).collect { progress ->
                    logManager.logD("Download progress: $progress")
                    // Intermediate progress updates are only logged; only the final update starts
                    // playback or reports an error.
                    if (progress.completed) {
                        if (progress.success) {
                            cloudRepository.startCloudVideo(localFilePath, did, deviceRepository.getCloudKey(did))
                            isCloudPause.set(false)
                        } else {
                            getShowLoading().postValue(false)
                            getShowToast().postValue(Event(R.string.server_response_error))
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that cancelling an older download for a new one
                // shows no error toast.
                if (e is CancellationException) throw e
                getShowLoading().postValue(false)
                getShowToast().postValue(Event(R.string.server_response_error))
                logManager.logE("Download error: ${e.message}")
            }
        }
    }

    /**
     * Closes repository playback before cancelling the download job, all inside one coroutine.
     */
    fun closeCloudPlayback() {
        viewModelScope.launch {
            cloudRepository.closeCloudPlayback()
            downloadPlayJob?.cancel()
            downloadPlayJob = null
        }
    }

    fun cancelCloudVideosLoading() {
        viewModelScope.launch {
            cloudRepository.cancelCloudVideosLoading()
        }
    }

    fun cleanUp() {
        cloudRepository.cleanup()
    }

    fun pauseCloudVideo() {
        cloudRepository.pauseCloudVideo()
        isCloudPause.set(true)
    }

    fun replayCloudVideo() {
        cloudRepository.replayCloudVideo()
        isCloudPause.set(false)
    }

    /**
     * The label is "x" followed by the value setCloudPlaySpeed returns, e.g. "x2".
     */
    fun clickSpeed() {
        currentSpeed.set("x" + cloudRepository.setCloudPlaySpeed())
    }
}
