/*
 * Holds the live-screen state for one camera and turns screen actions into DeviceRepository and
 * CloudRepository calls. initDeviceStatus stores the device id that most later calls use, so it
 * runs first. refreshDeviceModels then fills the title, capability flags, more-buttons and feature
 * tiles from several coroutines that may finish in any order. Most actions launch a coroutine,
 * call the repository, read back the device's real state and write it to ObservableFields or post
 * one-shot Events for the screen. Live audio start and stop are serialised by audioMutex, and
 * push-to-talk orders its end after its start through talkStartJob.
 */
package com.elneren.shomecam.feature.live

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.CustomBuffer
import com.elneren.shomecam.core.decoder.PcmAudioPlayer
import com.elneren.shomecam.core.utils.DesUtils
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import com.zw.cloudstorage.http.CloudInfoResponseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * View model of the camera live screen: feed weight state, feeding commands,
 * feed records and timestamped file names.
 */
@HiltViewModel
class CameraLiveViewModel @Inject constructor(
    val deviceRepository: DeviceRepository,
    val logManager: LogManager,
    val pathUtils: PathUtils,
    val preferencesUtils: PreferencesUtils,
    val cloudRepository: CloudRepository,
) : BaseViewModel() {

    /**
     * Coroutine Mutex is not reentrant: a coroutine that already holds it and locks again suspends
     * forever.
     */
    // 라이브 오디오 시작/중지 동시 실행 방지
    private val audioMutex = Mutex()

    /**
     * Posted true when savePicToSDCard's JPEG compress succeeds and false when it throws; if
     * compress returns false nothing is posted.
     */
    val saveSnapshotResult = MutableLiveData<Event<Boolean>>()
    /**
     * Flipped by clickShowControls and forced on, then off, by showAndAutoHideMiddleControllers.
     */
    val showMiddleControls = ObservableField<Boolean>(true)
    /**
     * Set true by openPrimaryStream, openSubStream and clickResSize; in this class only
     * clickResSize's delayed block sets it back to false.
     */
    val showLoadingVideoProgress = ObservableField<Boolean>(true)
    val showLoadingDataProgress = ObservableField<Boolean>(false)
    /**
     * Flipped by showHideAllCam; a null value counts as false, so it becomes true.
     */
    val showOtherCam = ObservableField<Boolean>(false)
    /**
     * Set from the device's camera count in initVideoResource.
     */
    val cameraLens = ObservableField<Int>(1)

    /**
     * Whether or not to start recording
     */
    val isTakeVideo = ObservableField<Boolean>(false)
    /**
     * Both mirror flags are derived from rotMir in resetDeviceStatus, and they are also the state
     * fields of the flip more-buttons.
     */
    val verticalEffect = ObservableField<Boolean>(false)
    val horizontalEffect = ObservableField<Boolean>(false)

    /**
     * True from the moment startAudio's locked block opens audio until stopAudio's locked block
     * closes it; both methods check it before and inside audioMutex.
     */
    val isAudio = ObservableField<Boolean>(false)

    /**
     * Current resolution
     */
    val resSize = ObservableField<Int>(0)

    /**
     * Filled with the device name by refreshDeviceModels.
     */
    val titleText = ObservableField<String>("")

    /**
     * Whether or not to assume a fullscreen view
     */
    val fullScreen = ObservableField<Boolean>(false)

    /**
     * True only when the device reports exactly two cameras.
     */
    val showAllView = ObservableField<Boolean>(false)
    /**
     * Capability flags; canUsePtz comes from the supPTZ attribute and isAPMode from the
     * repository.
     */
    val canUsePtz = ObservableField<Boolean>(false)
    val isAPMode = ObservableField<Boolean>(false)
    /**
     * None of the methods here set these two fields, so they keep their initial true.
     */
    val canUseWhiteLight = ObservableField<Boolean>(true)
    val canUseResSize = ObservableField<Boolean>(true)

    /**
     * Mirror state as read from the device: 0 none, 1 horizontal, 2 vertical, 3 both, going by
     * resetDeviceStatus and the flip tables.
     */
    val rotMir = ObservableField<Int>(0)
    /**
     * The show flags below are set from the attribute reply (speak, supWL, supFeed) and all set to
     * false when that call fails.
     */
    val showLightControl = ObservableField<Boolean>(true)
    val showResControl = ObservableField<Boolean>(false)
    val showSpeak = ObservableField<Boolean>(true)
    val showFeed = ObservableField<Boolean>(false)

    private val _moveRulerResult = MutableLiveData<Boolean>()
    val moveRulerResult: LiveData<Boolean> get() = _moveRulerResult

    /**
     * Posted true once the talk has started and the microphone is recording, and false after the
     * talk has ended.
     */
    private val _pressTalk = MutableLiveData<Event<Boolean>>()
    val pressTalk: LiveData<Event<Boolean>> get() = _pressTalk

    private val _showBigLoading = MutableLiveData<Event<Boolean>>()
    val showBigLoading: LiveData<Event<Boolean>> get() = _showBigLoading

    /**
     * Carries a direction code once a PTZ press has been held for 500 ms, and PTZ_STOP when a held
     * press is released or any press is cancelled.
     */
    private val _pressPtz = MutableLiveData<Event<Int>>()
    val pressPtz: LiveData<Event<Int>> get() = _pressPtz

    /**
     * Device id set by initDeviceStatus; every method that takes no id argument sends this one to
     * the repository.
     */
    var did = ""

    private val _generateThumbSucceed = MutableLiveData<Event<Long>>()
    val generateThumbSucceed: LiveData<Event<Long>> get() = _generateThumbSucceed

    private val _getCloudSupport = MutableLiveData<Event<Pair<String, ReplyGetCloudSupportModel>>>()
    val getCloudSupport: LiveData<Event<Pair<String, ReplyGetCloudSupportModel>>> get() = _getCloudSupport


    /**
     * Feature tiles for the screen; cleared at the start of refreshDeviceModels and filled by it,
     * the cloud tile synchronously and the card tile from a coroutine.
     */
    private val features = mutableListOf<ItemFeatureViewModel>()

    /**
     * Posted with .value, so it is only written from coroutines on the main dispatcher of
     * viewModelScope.
     */
    private val _featuresLD = MutableLiveData<Event<List<ItemFeatureViewModel>>>()
    val featuresLD: LiveData<Event<List<ItemFeatureViewModel>>> get() = _featuresLD


    private val _goodDaysExpire = MutableLiveData<Event<Map<String, String>>>()
    val goodDaysExpire: LiveData<Event<Map<String, String>>> get() = _goodDaysExpire

    private val _saveCoverImg = MutableLiveData<Event<Pair<String, Int>>>()
    val saveCoverImg: LiveData<Event<Pair<String, Int>>> get() = _saveCoverImg

    // SD卡
    private val _sdAlready = MutableLiveData<Event<Pair<String, Boolean>>>()
    /**
     * Posted by clickSdPlayback with the device id and whether the card is ready.
     */
    val sdAlready: LiveData<Event<Pair<String, Boolean>>> get() = _sdAlready


    /**
     * Posted by getCloudStorageInfo with the device id and whether the cloud config was
     * initialised.
     */
    val initCloudStorageResult = MutableLiveData<Event<Pair<String, Boolean>>>()
    private val debounceTime = 1000L
    /**
     * Hold jobs, one per direction; ACTION_DOWN starts one and ACTION_UP or ACTION_CANCEL cancels
     * it, which stops it before continuous movement if still within the delay.
     */
    private var ptzLeftJob: Job? = null
    private var ptzUpJob: Job? = null
    private var ptzRightJob: Job? = null
    private var ptzDownJob: Job? = null
    /**
     * Press start times, set only on ACTION_DOWN and read on ACTION_UP, where the elapsed time is
     * compared with 500 ms.
     */
    private var ptzLeftDownTime: Long = 0
    private var ptzUpDownTime: Long = 0
    private var ptzRightDownTime: Long = 0
    private var ptzDownDownTime: Long = 0
    /**
     * Kept so that a new auto-hide can cancel the pending one.
     */
    private var autoHideJob: Job? = null

    /**
     * Posted by clickFeedRecordList, an empty list when the reply has no data.
     */
    private val _feedRecords = MutableLiveData<Event<List<ItemFeedRecordViewModel>>>()
    val feedRecords: LiveData<Event<List<ItemFeedRecordViewModel>>> get() = _feedRecords

    /**
     * Set to 0 by pressTalk when a press arrives without record permission; observers react to the
     * change.
     */
    val requestPermission = MutableLiveData<Int>()

    // Forwards recorded microphone data to the device while talking is active
    val customAudioRecorder = MicAudioRecorder { data, length ->
        if (bAudioRecordStart) {
            // Chunks of zero or negative length are dropped rather than sent.
            if (length > 0) {
                deviceRepository.sendTalkData(did, data, length)
            }
        }
    }
    /**
     * Replaced by a new player on each startAudio; stopAudio stops the current one.
     */
    var pcmAudioPlayer: PcmAudioPlayer? = null

    /**
     * Last frame bitmap; closeLive copies it for the cover and savePhoneRecordCoverImage writes it
     * next to a recording.
     */
    var mBmp: Bitmap? = null
    var mBmp2: Bitmap? = null
    var mBmp3: Bitmap? = null
    var nVideoWidth = 0
    var nVideoHeight = 0
    var nVideoWidth2 = 0
    var nVideoHeight2 = 0
    var nVideoWidth3 = 0
    var nVideoHeight3 = 0
    /**
     * A fresh buffer is created for each startAudio and shared with that start's PcmAudioPlayer;
     * stopAudio clears it.
     */
    var customBuffer: CustomBuffer? = null
    /**
     * Gates the recorder callback, so microphone data reaches sendTalkData only while it is true;
     * pressTalk sets it after recording starts, and the talk end and releaseTalk clear it.
     */
    var bAudioRecordStart = false
    var time = 0L
    /**
     * Checked on every talk press; when false, the press asks for permission and does not start a
     * talk.
     */
    var haveRecordPermission = false
    /**
     * Remembers whether live audio was on when the talk started, so the talk end can switch it
     * back on.
     */
    private var isAudioClick = false
    /** The running talk start; a release waits for it, so the end never overtakes the start. */
    private var talkStartJob: Job? = null
    private var thumbnailPicPos = 0

    private var isLoadingImg = false
    private var isThumbnailPic = true
    private val executorService = Executors.newFixedThreadPool(5)
    var index = 0
    var position = 0

    /**
     * is media play on
     */
    private var isPlaying = true
    /**
     * Mirrors the device's icut value (1 means on) and is the state of the night-view button.
     */
    private val openNightView = ObservableField<Boolean>(false)
    /**
     * Mirrors the device's white-light status (1 means on).
     */
    val openWhiteLight = ObservableField<Boolean>(false)
    /**
     * Mirrors the alarm's pirenable value (1 means on).
     */
    private val openMoveDetect = ObservableField<Boolean>(false)
    // 人体追踪
    private val openHumTrack = ObservableField<Boolean>(false)
    /**
     * Human-track and human-frame flags both come from one getTrack reply.
     */
    private val openHumFrame = ObservableField<Boolean>(false)
    /**
     * Path of the cover image shown for this device, chosen in initDeviceStatus.
     */
    val coverImageUrl = ObservableField<String>("")

    /**
     * Per-device caches; checkDeviceOrder and getCloudStorageInfo read them before querying, and
     * nothing here removes entries, so a cached reply is reused for as long as this view model
     * lives.
     */
    private val cloudPackageMap = HashMap<String, CheckDeviceOrderModel>()
    private val cloudInfoMap = HashMap<String, CloudInfoResponseModel>()
    /**
     * True when the device parameters report fakeTf 1; it blanks the cloud tile's text and badge.
     */
    var showFakeTf = false

    /**
     * Portion count sent by setFeeding; decreaseFeedSize keeps it at least 1 and increaseFeedSize
     * has no upper bound.
     */
    private var currentFeedWeight = 1
    /**
     * String copy of currentFeedWeight for the screen; both start at 1 and the two step methods
     * update them together.
     */
    var editFeedWeightOb = ObservableField<String>("1")
    var feedOnceTextOb = ObservableField<String>()
    var feedRecordLastTextOb = ObservableField<String>()
    var feedNextPlanTextOb = ObservableField<String>()
    /**
     * Built on first access, so the app context must be ready then; refreshDeviceModels removes
     * unsupported entries, and since the list is built once, a removed button does not come back
     * on a later refresh.
     */
    val btnViewModels: MutableList<MoreBtnViewModel> by lazy {
        mutableListOf(
            MoreBtnViewModel(
                getAppContext().getString(R.string.main_file_video),
                isTakeVideo,
                MoreBtnType.MORE_BTN_TYPE_RECORD
            ),
            MoreBtnViewModel(
                getAppContext().getString(R.string.vertical_flip),
                verticalEffect,
                MoreBtnType.MORE_BTN_TYPE_VERTICAL
            ),
            MoreBtnViewModel(
                getAppContext().getString(R.string.horizontal_flip),
                horizontalEffect,
                MoreBtnType.MORE_BTN_TYPE_HORIZONTAL
            ),
            MoreBtnViewModel(
                getAppContext().getString(R.string.human_track),
                openHumTrack,
                MoreBtnType.MORE_BTN_TYPE_HUM_TRACK
            ),
            MoreBtnViewModel(
                getAppContext().getString(R.string.human_frame),
                openHumFrame,
                MoreBtnType.MORE_BTN_TYPE_HUM_FRAME
            ),
            MoreBtnViewModel(
                getAppContext().getString(R.string.night_view),
                openNightView,
                MoreBtnType.MORE_BTN_TYPE_NIGHT_VIEW
            ),
            MoreBtnViewModel(
                getAppContext().getString(R.string.white_light),
                openWhiteLight,
                MoreBtnType.MORE_BTN_TYPE_WHITE_LIGHT
            )
        )
    }

    /**
     * Scans the cover folder for a file whose name contains the device id; the match is a
     * substring test, and when several files match, the last one listed wins.
     */
    fun initDeviceStatus(did: String) {
        this.did = did
        var defaultPath = pathUtils.getLiveStreamCoverImagePath(did)
        var existImgPath = ""
        val coverPath = pathUtils.getLiveStreamCoverParentPath()
        val coverFile = File(coverPath)
        // A saved cover whose file name contains the device id replaces the default path
        if (coverFile.exists() && coverFile.isDirectory) {
            // listFiles can return null (for example on an I/O error); the safe call then skips
            // the scan and the default path stays.
            coverFile.listFiles()?.forEach {
                if (it.isFile) {
                    val fileName = it.name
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

    // Reloads the device title, feature list and capability flags from the repositories.
    fun refreshDeviceModels() {
        titleText.set(deviceRepository.getDeviceName(did))
        // Clearing happens before any coroutine below starts, so tiles from an earlier refresh are
        // dropped and only this call's tiles are posted.
        features.clear()
        resSize.set(0)
        
        // These blocks are not awaited and run independently, so the flags they set arrive in
        // whatever order the repository replies.
        viewModelScope.async {
            isAPMode.set(deviceRepository.isAPMode(did))
        }
        viewModelScope.async {
            deviceRepository.getAllParams(did).onSuccess {
                rotMir.set(it.rotmir)
                openNightView.set(it.icut == 1)
                // The cloud coroutine also reads this flag; if parameters arrive first, the cloud
                // block blanks the tile, and if the cloud reply arrives first, the block below
                // blanks it, so either order ends with an empty tile.
                showFakeTf = it.fakeTf == 1
                if (showFakeTf) {
                    // 隐藏云录制功能
                    features.firstOrNull {
                        it.type == FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK
                    }?.apply {
                        content.set("")
                        badgeContent.set("")
                        showBadge.set(false)
                    }
                }
            }.onFailure {
                // On failure only the mirror state is reset; the night-view flag and showFakeTf
                // keep their earlier values.
                rotMir.set(0)
            }
        }
        viewModelScope.async {
            deviceRepository.getAttribute(did).onSuccess {
                showSpeak.set(it.speak == 1)
                showLightControl.set(it.supWL==1)
                canUsePtz.set(it.supPTZ==1)
                showFeed.set(it.supFeed == 1)
                if (it.supFeed == 1) {
                    viewModelScope.launch(Dispatchers.IO) {
                        fetchFeederRecords()
                    }
                }
                // Buttons the device does not support are removed from the lazy list;
                // fetchWhiteLight is called only when white light is supported.
                if (it.supWL != 1) {
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_WHITE_LIGHT
                    }
                } else {
                    viewModelScope.async { fetchWhiteLight() }
                }
                if (it.hta != 1) {
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_HUM_TRACK
                    }
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_HUM_FRAME
                    }
                } else {
                    // getTrack is called inline, so a track failure only logs and leaves the two
                    // flags unchanged; cancellation is rethrown so the scope can still stop this
                    // coroutine.
                    try {
                        val track = deviceRepository.getTrack(did).getOrThrow()
                        openHumTrack.set(track.humTrack == 1)
                        openHumFrame.set(track.humFrame == 1)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        logManager.logE("Load track failed: ${e.message}")
                    }
                }
                // The night-view button is removed for this one sensor name.
                if (it.sensor == "gc02m1") {
                    btnViewModels.removeIf {
                        it.btnType == MoreBtnType.MORE_BTN_TYPE_NIGHT_VIEW
                    }
                }
                // The card tile needs the attributes just read, so it is added and posted here.
                if (deviceRepository.canViewSdPlayback(did)) {
                    // The cloud tile is added synchronously further down, while this line runs
                    // only after getAttribute returns; when getAttribute suspends, the card tile
                    // therefore comes after the cloud tile.
                    features.add(ItemFeatureViewModel(FeatureType.FEATURE_TYPE_CARD_PLAYBACK).apply {
                        title.set(appContext.getString(R.string.tf_play_back))
                        titleColorRes.set(R.color.color_main)
                    })
                    _featuresLD.value = Event(features)
                }
            }.onFailure {
                // Without attributes, speak, light, PTZ and feeding controls are all hidden.
                showSpeak.set(false)
                showLightControl.set(false)
                canUsePtz.set(false)
                showFeed.set(false)
            }
        }
        viewModelScope.async {
            try {
                // Any failure here, including getOrThrow's, is only logged and leaves
                // openMoveDetect unchanged.
                val alarm = deviceRepository.getAlarm(did).getOrThrow()
                openMoveDetect.set(alarm.pirenable == 1)
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Load alarm failed")
            }
        }

        if (deviceRepository.canViewCloudPlayback(did)) {
            // The tile is added before its package is known, so it appears with default text if
            // the package query fails.
            val cloudFeature = ItemFeatureViewModel(FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK)
            features.add(cloudFeature)

            viewModelScope.async {
                cloudRepository.queryCurrentCloudPackage(did).onSuccess { deviceOrder ->
                    cloudPackageMap[did] = deviceOrder
                    features.firstOrNull {
                        it.type == FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK
                    }?.apply {
                        this.title.set(appContext.getString(R.string.playback))
                        this.titleColorRes.set(R.color.color_main)
                        // Hours are turned into whole days by integer division: 24000 to 24023
                        // hours give 1000 days and the never-expires text, 0 hours give the
                        // expired badge and text, a negative value gives the badge with empty
                        // text, and 50 hours show 2 days while 10 hours show 0 days.
                        if (deviceOrder.hours / 24 == 1000) {
                            this.content.set(appContext.getString(R.string.cloud_vvip_never))
                        } else if (deviceOrder.hours == 0) {
                            this.showBadge.set(true)
                            this.badgeBgRes.set(R.drawable.bg_red_r9)
                            this.badgeContent.set(appContext.getString(R.string.has_been_expired))
                            this.content.set(appContext.getString(R.string.has_been_expired))
                            this.badgeTextColorRes.set(R.color.color_white)
                        } else if (deviceOrder.hours < 0) {
                            this.content.set("")
                            this.showBadge.set(true)
                            this.badgeBgRes.set(R.drawable.bg_red_r9)
                            this.badgeContent.set(appContext.getString(R.string.has_been_expired))
                            this.badgeTextColorRes.set(R.color.color_white)
                        }
                        else {
                            this.content.set(appContext.getString(R.string.expired_by_some_days,
                                abs(deviceOrder.hours / 24)))
                        }
                        // The fakeTf flag overrides every branch above.
                        if (showFakeTf) {
                            this.content.set("")
                            this.badgeContent.set("")
                            this.showBadge.set(false)
                        }
                        // Without cloud playback only the card tile posts the feature list.
                        _featuresLD.value = Event(features)
                    }
                }.onFailure {
                    // On failure the list is still posted, so the card tile and the unfilled cloud
                    // tile still reach the screen.
                    _featuresLD.value = Event(features)
                    logManager.logE(it.message ?: "Unknown error")
                }
            }
        }
    }

    // Returns the cached package for the device, or queries and caches it; null on failure.
    suspend fun checkDeviceOrder(did: String) = try {
        // A cached package is returned without a query; a failed query throws from getOrThrow, is
        // logged, and the method returns null.
        cloudPackageMap.getOrElse(did) { cloudRepository.queryCurrentCloudPackage(did).getOrThrow() }.also {
            cloudPackageMap[did] = it
        }
    } catch (t: Exception) {
        logManager.logE(t.message ?: "Unknown error")
        null
    }

    /**
     * Loads cloud storage info (from the cache or the repository), passes its encrypted data and
     * the MD5 of its key seed to initDeviceCloudStorageConfig, then posts the outcome; runs on the
     * IO dispatcher, so LiveData is written with postValue.
     */
    fun getCloudStorageInfo(did: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading.postValue(true)
                val cloudInfoModel = cloudInfoMap.getOrElse(did) {
                    cloudRepository.getCloudStorageInfo(
                        did,
                        "goodcamandroid",
                        "",
                        Locale.getDefault().country
                    )
                }.also {
                    cloudInfoMap[did] = it
                }
                cloudRepository.initDeviceCloudStorageConfig(
                    did,
                    cloudInfoModel.encryptedData,
                    DesUtils.md5Encode(cloudInfoModel.keySeed)
                )
                // Success is posted only after initDeviceCloudStorageConfig returns; any exception
                // earlier skips it and posts false instead.
                initCloudStorageResult.postValue(Event(Pair(did, true)))
                showLoading.postValue(false)
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Unknown error")
                initCloudStorageResult.postValue(Event(Pair(did, false)))
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Must run after initDeviceStatus, since the camera count and the stream both use the stored
     * device id.
     */
    fun initVideoResource() {
        cameraLens.set(deviceRepository.getDeviceCameraCount(did))
        showAllView.set(deviceRepository.getDeviceCameraCount(did) == 2)
        logManager.logD("run openPrimaryStream")
        openPrimaryStream()
    }

    /**
     * Null counts as hidden, so a null field becomes true.
     */
    fun clickShowControls() {
        showMiddleControls.set(showMiddleControls.get() != true)
    }

    // Shows the middle controls, then hides them again after two seconds.
    fun showAndAutoHideMiddleControllers() {
        // Cancelling first restarts the 2 s timer on every call; without it, an earlier job could
        // hide the controls early.
        autoHideJob?.cancel()
        autoHideJob = viewModelScope.launch(Dispatchers.IO) {
            // ObservableField updates are switched to Main even though the job runs on IO.
            withContext(Dispatchers.Main) { showMiddleControls.set(true) }
            delay(2000L)
            withContext(Dispatchers.Main) { showMiddleControls.set(false) }
        }
    }

    /**
     * isOnline is called twice; the value returned is the second call's, not the logged one.
     */
    fun checkDeviceIsOnline(): Boolean {
        logManager.logD("isOnline: ${deviceRepository.isOnline(did)}")
        return deviceRepository.isOnline(did)
    }

    /**
     * Sends the opposite of the locally known icut state, then reads the real state back from the
     * device, so the button follows the device even when the command did not take effect; any
     * failure is only logged.
     */
    fun switchNightView() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                kotlin.runCatching {
                    if (openNightView.get() == true) {
                        deviceRepository.closeIcut(did)
                    } else {
                        deviceRepository.openIcut(did)
                    }
                    val targetState = deviceRepository.getIcut(did).getOrThrow()
                    withContext(Dispatchers.Main) { openNightView.set(targetState.icut == 1) }
                }.onFailure { logManager.logE(it.message ?: "Switch night view failed") }
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 切换白光灯时需要处理的
     */
    fun switchWhiteLight() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                // The command is chosen from the local flag, and the flag is then set from the
                // status read back, not from the command sent.
                if (openWhiteLight.get() == true) {
                    deviceRepository.closeWhiteLight(did)
                } else {
                    deviceRepository.openWhiteLight(did)
                }
                val reply = deviceRepository.getWhiteLight(did).getOrThrow()
                withContext(Dispatchers.Main) {
                    openWhiteLight.set(reply.status == 1)
                }
            } catch (throwable: Throwable) {
                logManager.logE(throwable.message ?: "Switch white light failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 开关人体追踪结构
     */
    fun switchHumTrackStatus() {
        // Switches the human-track setting on the device, then reads the track state back;
        // failures are only logged and leave the flag unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.switchHumTrack(did)
                deviceRepository.getTrack(did).getOrThrow().let {
                    openHumTrack.set(it.humTrack == 1)
                }
            } catch (throwable: Throwable) {
                logManager.logE(throwable.message ?: "Switch human track failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 开关人形框功能
     */
    fun switchHumFrameStatus() {
        // Same as switchHumTrackStatus, but for the frame flag from the same track reply.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                deviceRepository.switchHumFrame(did)
                deviceRepository.getTrack(did).getOrThrow().let {
                    openHumFrame.set(it.humFrame == 1)
                }
            } catch (throwable: Throwable) {
                logManager.logE(throwable.message ?: "Switch human frame failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 重置设备状态，例如镜像状态
     */
    fun resetDeviceStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // rotMir is read from the device first, so the two mirror flags below follow the
            // device, not the last command sent.
            rotMir.set(deviceRepository.getRotMir(did))
            (rotMir.get() ?: 0).let { rotMir ->
                horizontalEffect.set(rotMir == 1 || rotMir == 3) //不镜像和上下镜像都不需要开启水平镜像
                verticalEffect.set(rotMir == 2 || rotMir == 3) //不镜像和左右镜像都不需要开启垂直镜像
            }
        }
    }


    /**
     * Toggles the vertical bit of rotMir by calling the command for the target state: 0 gives 2
     * (vertical), 1 gives 3 (both), 2 gives 0 (reset), 3 gives 1 (horizontal). resetDeviceStatus
     * launches its own coroutine, so the loading flag can clear before the new state is read.
     */
    fun verticalFlip() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                when (val value = rotMir.get() ?: 0) {
                    0 -> deviceRepository.verticalFlip(did)
                    1 -> deviceRepository.horizontalVerticalFlip(did)
                    2 -> deviceRepository.resetVideoOri(did)
                    3 -> deviceRepository.horizontalFlip(did)
                    else -> throw IllegalArgumentException("Invalid rotMir value: $value")
                }
                resetDeviceStatus()
            } catch (e: Throwable) {
                logManager.logE(e.message ?: "Vertical flip failed")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Toggles the horizontal bit of rotMir: 0 gives 1 (horizontal), 1 gives 0 (reset), 2 gives 3
     * (both), 3 gives 2 (vertical); any value outside 0 to 3 is logged and nothing is sent.
     */
    fun horizontalFlip() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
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
        showOtherCam.set(showOtherCam.get() != true)
    }

    /**
     * Stopping a recording leaves audio as it is; starting one also toggles live audio, switching
     * it on if it was off and off if it was on.
     */
    fun clickPhoneRecord() {
        if (isTakeVideo.get() == true) {
            stopPhoneRecord()
        } else {
            startPhoneRecord()
            if (isAudio.get() == false) {
                startAudio()
            } else  {
                stopAudio()
            }
        }
    }

    private fun stopPhoneRecord() {
        // The toast and flag change come before the repository stop.
        showToast.postValue(Event(R.string.ptz_takevideo_end))
        isTakeVideo.set(false)
        deviceRepository.stopPhoneRecord(did)
    }

    /**
     * The begin toast and isTakeVideo=true happen even when the device is already recording; then
     * no new file or cover is made.
     */
    private fun startPhoneRecord() {
        showToast.postValue(Event(R.string.ptz_takevideo_begin))
        isTakeVideo.set(true)
        if (deviceRepository.isPhoneRecording(did)) {
            return
        }
        // Gives a name such as YYYYMMDD_HHMMSS.mp5; the cover below swaps mp5 for jpg, so it keeps
        // the same timestamp.
        val fileNameWithTime: String = getFileNameWithTime(2)
        deviceRepository.startPhoneRecord(did, 1, fileNameWithTime) { state ->
            when (state) {
                // Both start and recording errors show the same storage-size toast; other states
                // are ignored.
                SDK.CallBack.ERROR.START_ERROR -> showToast.postValue(Event(R.string.sd_card_size_show))
                SDK.CallBack.ERROR.RECORDING_ERROR -> showToast.postValue(Event(R.string.sd_card_size_show))
                else -> {}
            }
        }
        savePhoneRecordCoverImage(fileNameWithTime.replace("mp5", "jpg"))
    }

    /**
     * Pattern yields values like 2000-01-01_09_05, with the local default locale for digits.
     */
    private fun getStrDate(): String {
        val date = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH_mm", Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Writes a full-quality JPEG named IMG_YYYYMMDD_HHMMSS_<flag>.jpg to the screenshot path; the
     * stream is closed in finally whether compress succeeds or throws.
     */
    fun savePicToSDCard(flag: Int, bitmap: Bitmap) {
        getStrDate()
        val fileName = getFileNameWithTime(flag, 0)
        var fos: FileOutputStream? = null
        try {
            val file = File(pathUtils.getScreenshotPath(fileName))
            fos = FileOutputStream(file)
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

    /**
     * Writes the current frame at quality 80 next to the recording; the local copy of mBmp keeps
     * the null check and compress on the same bitmap even if the field is reassigned meanwhile.
     */
    private fun savePhoneRecordCoverImage(fileName: String) {
        try {
            val file: File = pathUtils.getRecordVideoFilePath(fileName)
            val fos = FileOutputStream(file)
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

    /**
     * Toggles live audio; startAudio and stopAudio each re-check isAudio under audioMutex.
     */
    fun clickAudio() {
        if (isAudio.get() == true) {
            stopAudio()
        } else {
            startAudio()
        }
    }

    /**
     * Closes the stream, waits 300 ms on the main looper, then opens the primary stream for 0 and
     * the sub stream for any other value; resSize is set to value here, and the opened stream's
     * coroutine also writes 0 or 1 when its call returns.
     */
    fun clickResSize(value:Int) {
        showLoadingVideoProgress.set(true)
        closeLiveStream()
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

    /**
     * resSize is written from the IO coroutine only after the repository call returns.
     */
    fun openPrimaryStream() {
        showLoadingVideoProgress.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            logManager.logD("deviceRepository.openPrimaryStream(did)")
            deviceRepository.openPrimaryStream(did)
            resSize.set(0)
        }
    }


    fun openSubStream() {
        showLoadingVideoProgress.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.openSubStream(did = did)
            resSize.set(1)
        }
    }

    fun closeLiveStream() {
        deviceRepository.closeLiveStream(did = did)
    }

    /**
     * Launched on the repository's coroutine scope instead of viewModelScope, so its lifetime
     * follows that scope; a null bitmap writes nothing.
     */
    fun generateLiveStreamCoverImage(did: String, bitmap: Bitmap?) {
        // 异步保存封面图片，不阻塞主线程
        bitmap?.let {
            // 在后台保存图片文件
            deviceRepository.coroutineScope.launch(Dispatchers.IO) {
                saveCoverImage(it, did)
            }
        }
    }

    /**
     * 通知封面图片列表更新图片
     */
    internal fun notifyLiveCoverImageUpdate() {
        // Uses the stored device id, not the id passed to saveCoverImage.
        deviceRepository.notifyLiveCoverImageUpdate(did)
    }

    /**
     * Writes the last frame as the device's cover, where initDeviceStatus and the device list
     * read it, then tells the list to reload it.
     */
    private fun saveCoverImage(bitmap: Bitmap, did: String) {
        // use closes the stream even if compress throws; compress's boolean result is not checked
        // before the list is notified.
        try {
            FileOutputStream(pathUtils.getLiveStreamCoverImagePath(did)).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }
            notifyLiveCoverImageUpdate()
        } catch (e: IOException) {
            logManager.logE("Save cover failed: ${e.message}")
        }
    }

    /**
     * Copies the frame before closing the stream and saves the copy afterwards; a null or recycled
     * frame, or a failed copy, closes the stream without writing a cover.
     */
    fun closeLive() {
        // 在关闭直播流之前，先复制Bitmap以避免资源回收问题
        val bitmapToPass = mBmp?.let { bitmap ->
            if (!bitmap.isRecycled) {
                try {
                    // 创建Bitmap的深拷贝，避免资源回收问题
                    bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                } catch (e: Exception) {
                    logManager.logE("Failed to copy bitmap for cover: ${e.message}")
                    null
                }
            } else {
                null
            }
        }

        // 关闭直播流
        deviceRepository.closeLiveStream(did = did)

        // 使用复制的Bitmap生成封面图片，避免资源回收问题
        bitmapToPass?.let { bitmap ->
            generateLiveStreamCoverImage(did, bitmap)
        }
    }

    /**
     * Single PTZ commands run on IO and ignore the reply.
     */
    fun clickPtzCenter() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlReset(did)
        }
    }

    fun clickPtzLeftOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlLeftOneStep(did)
        }
    }
    fun clickPtzRightOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlRightOneStep(did)
        }
    }
    fun clickPtzUpOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlUpOneStep(did)
        }
    }
    fun clickPtzDownOneStep() {
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepository.ptzControlDownOneStep(did)
        }
    }

    /**
     * Down at time t and up at t+300 gives 300 < 500, so the hold job is cancelled before it moves
     * and one step is sent; up at t+800 finds the hold already moving, so PTZ_STOP is posted and a
     * stop is sent. Returns false for other actions such as moves.
     */
    fun pressPtzLeft(motionEvent: MotionEvent): Boolean {
        var result = true
        when (motionEvent.action) {
            // A press held for 500 ms starts continuous movement
            MotionEvent.ACTION_DOWN -> {
                ptzLeftDownTime = System.currentTimeMillis()
                ptzLeftJob = viewModelScope.launch(Dispatchers.IO) {
                    delay(ACTION_DOWN_DELAY_TIME)
                    _pressPtz.postValue(Event(3))
                    deviceRepository.ptzControlLeft(did)
                }
            }
            MotionEvent.ACTION_UP -> {
                val duration = System.currentTimeMillis() - ptzLeftDownTime
                ptzLeftJob?.cancel()
                if (duration < ACTION_DOWN_DELAY_TIME) {
                    clickPtzLeftOneStep()
                } else {
                    _pressPtz.postValue(Event(PTZ_STOP))
                    viewModelScope.launch(Dispatchers.IO) {
                        deviceRepository.ptzControlLeftStop(did)
                    }
                }
            }
            // A cancel always sends a stop, even if the hold never reached continuous movement.
            MotionEvent.ACTION_CANCEL -> {
                ptzLeftJob?.cancel()
                _pressPtz.postValue(Event(PTZ_STOP))
                viewModelScope.launch {
                    deviceRepository.ptzControlLeftStop(did)
                }
            }
            else -> result = false
        }
        return result
    }


    // 按住事件
    fun pressPtzUp(motionEvent: MotionEvent): Boolean {
        // Same press scheme as pressPtzLeft, but the hold job runs on viewModelScope's default
        // dispatcher instead of IO.
        when (motionEvent.action) {
            ACTION_DOWN -> {
                ptzUpDownTime = System.currentTimeMillis()
                ptzUpJob = viewModelScope.launch {
                    delay(ACTION_DOWN_DELAY_TIME)
                    _pressPtz.postValue(Event(PTZ_UP))
                    deviceRepository.ptzControlUp(did)
                }
                return true
            }
            ACTION_UP -> {
                val downUpTime = System.currentTimeMillis() - ptzUpDownTime
                ptzUpJob?.cancel()
                if (downUpTime < ACTION_DOWN_DELAY_TIME) {
                    clickPtzUpOneStep()
                } else {
                    _pressPtz.postValue(Event(PTZ_STOP))
                    viewModelScope.launch {
                        deviceRepository.ptzControlUpStop(did)
                    }
                }
                return true
            }
            ACTION_CANCEL -> {
                ptzUpJob?.cancel()
                _pressPtz.postValue(Event(PTZ_STOP))
                viewModelScope.launch {
                    deviceRepository.ptzControlUpStop(did)
                }
                return true
            }
        }
        return false
    }

    // 按住事件
    fun pressPtzRight(motionEvent: MotionEvent): Boolean {
        // Same press scheme as pressPtzUp, for rightward movement.
        when (motionEvent.action) {
            ACTION_DOWN -> {
                ptzRightDownTime = System.currentTimeMillis()
                ptzRightJob = viewModelScope.launch {
                    delay(ACTION_DOWN_DELAY_TIME)
                    _pressPtz.postValue(Event(PTZ_RIGHT))
                    deviceRepository.ptzControlRight(did)
                }
                return true
            }
            ACTION_UP -> {
                val downUpTime = System.currentTimeMillis() - ptzRightDownTime
                ptzRightJob?.cancel()
                if (downUpTime < ACTION_DOWN_DELAY_TIME) {
                    clickPtzRightOneStep()
                } else {
                    _pressPtz.postValue(Event(PTZ_STOP))
                    viewModelScope.launch {
                        deviceRepository.ptzControlRightStop(did)
                    }
                }
                return true
            }
            ACTION_CANCEL -> {
                ptzRightJob?.cancel()
                _pressPtz.postValue(Event(PTZ_STOP))
                viewModelScope.launch {
                    deviceRepository.ptzControlRightStop(did)
                }
                return true
            }
        }
        return false
    }

    /**
     * Same press scheme written as a when expression; each handled action yields true and any
     * other yields false.
     */
    fun pressPtzDown(motionEvent: MotionEvent): Boolean = when (motionEvent.action) {
        MotionEvent.ACTION_UP -> {
            val pressDuration = System.currentTimeMillis() - ptzDownDownTime
            ptzDownJob?.cancel()
            when {
                pressDuration < ACTION_DOWN_DELAY_TIME -> {
                    clickPtzDownOneStep()
                }
                else -> {
                    _pressPtz.postValue(Event(PTZ_STOP))
                    viewModelScope.launch {
                        deviceRepository.ptzControlDownStop(did)
                    }
                }
            }
            true
        }
        MotionEvent.ACTION_CANCEL -> {
            ptzDownJob?.cancel()
            _pressPtz.postValue(Event(PTZ_STOP))
            viewModelScope.launch {
                deviceRepository.ptzControlDownStop(did)
            }
            true
        }
        MotionEvent.ACTION_DOWN -> {
            ptzDownDownTime = System.currentTimeMillis()
            ptzDownJob = viewModelScope.launch {
                delay(ACTION_DOWN_DELAY_TIME)
                _pressPtz.postValue(Event(2))
                deviceRepository.ptzControlDown(did)
            }
            true
        }
        else -> false
    }

    /**
     * Push to talk: the press starts the talk on IO and the release or cancel ends it on IO after
     * that start has finished; every action except DOWN, UP and CANCEL returns false.
     */
    fun pressTalk(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!haveRecordPermission) {
                    requestPermission.value = 0
                    return true
                }
                // Order matters: the talk channel opens before recording, and bAudioRecordStart is
                // set only after startRecord, so the callback sends nothing before the device is
                // ready.
                talkStartJob = viewModelScope.launch(Dispatchers.IO) {
                    try {
                        deviceRepository.startTalk(did)

                        // 토킹 전에 음성이 켜져 있었는지 기억
                        isAudioClick = isAudio.get() == true
                        // stopAudio launches its own coroutine, so playback stops a little after
                        // this point, not before the next line.
                        if (isAudio.get() == true) stopAudio() // 음성 중지

                        _pressTalk.postValue(Event(true)) // 토킹 시작 알림
                        customAudioRecorder.startRecord() // 마이크 녹음 시작
                        bAudioRecordStart = true
                    } catch (e: Throwable) {
                        logManager.logE(e.message ?: "Start talk failed")
                    }
                }
            }
            // A press the system cancels ends the talk as a release does.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The job is read before launching, so a later press replacing talkStartJob does
                // not change which start this release waits for; join returns at once for a null
                // or finished job, and a failed start still lets the end run.
                val startJob = talkStartJob
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        startJob?.join()
                        deviceRepository.endTalk(did)
                        _pressTalk.postValue(Event(false))
                        bAudioRecordStart = false
                        customAudioRecorder.stopRecord() // 마이크 녹음 중지

                        // 음성 시작했으면 다시 음성 시작
                        if (isAudioClick) {
                            // Only switches audio back on if it was on when this talk started.
                            startAudio()
                        }
                    } catch (e: Throwable) {
                        logManager.logE(e.message ?: "End talk failed")
                    }
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The flag is cleared before the recorder is released, so the callback stops sending first.
     */
    fun releaseTalk() {
        bAudioRecordStart = false
        customAudioRecorder.release()
    }

    /**
     * The outer check avoids a coroutine when audio is already on; the check inside the lock is
     * needed because two calls can both pass the outer check before either sets isAudio.
     */
    fun startAudio() {
        if (isAudio.get() == true) {
            return
        }
        viewModelScope.launch {
            audioMutex.withLock {
                if (isAudio.get() == true) {
                    return@launch
                }
                // isAudio is set before opening audio, so a stopAudio queued on the mutex sees it
                // as on and closes it.
                isAudio.set(true)
                deviceRepository.openLiveAudio(did)
                val buffer = CustomBuffer()
                customBuffer = buffer
                pcmAudioPlayer = PcmAudioPlayer(buffer)
                pcmAudioPlayer?.audioPlayStart()
            }
        }
    }

    /**
     * Mirror of startAudio: only the first of several concurrent stops closes audio, and the
     * player and buffer are stopped and cleared but kept.
     */
    fun stopAudio() {
        if (isAudio.get() != true) {
            return
        }
        viewModelScope.launch {
            audioMutex.withLock {
                if (isAudio.get() != true) {
                    return@launch
                }
                isAudio.set(false)
                deviceRepository.closeLiveAudio(did)
                pcmAudioPlayer?.audioPlayStop()
                customBuffer?.clearAll()
            }
        }
    }

    /**
     * Builds [IMG_ when type is 0]YYYYMMDD_HHMMSS_<flag><ext>, zero-padding each field; Calendar
     * months start at 0, hence the +1. Example: type 0, flag 1 at 08:05:03 gives
     * IMG_YYYYMMDD_080503_1.jpg. Types 1, 2 and 3 give .avi, .mp5 and .mp6, and any other type
     * gives no extension.
     */
    fun getFileNameWithTime(flag: Int, type: Int): String {
        val calendar: Calendar = Calendar.getInstance() // 获取当前时间
        val year: Int = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)
        val sb = StringBuilder()
        if (type == 0) {
            sb.append("IMG_")
        }
        sb.append(year)
        if (month < 10) {
            sb.append('0')
        }
        sb.append(month)
        if (day < 10) {
            sb.append('0')
        }
        sb.append(day)
        sb.append('_')
        if (hour < 10) {
            sb.append('0')
        }
        sb.append(hour)
        if (minute < 10) {
            sb.append('0')
        }
        sb.append(minute)
        if (second < 10) {
            sb.append('0')
        }
        sb.append(second)
        sb.append('_')
        sb.append(flag)
        sb.append(
            when (type) {
                0 -> {
                    ".jpg"
                }

                1 -> {
                    ".avi"
                }

                2 -> {
                    ".mp5"
                }

                3 -> {
                    ".mp6"
                }

                else -> {
                    ""
                }
            }
        )
        return sb.toString()
    }

    /**
     * Same as the two-argument form without the _<flag> part; type 2 gives YYYYMMDD_HHMMSS.mp5, as
     * used by startPhoneRecord.
     */
    fun getFileNameWithTime(type: Int): String {
        val calendar: Calendar = Calendar.getInstance() // 获取当前时间
        val year: Int = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val second: Int = calendar.get(Calendar.SECOND)
        val sb = StringBuilder()
        if (type == 0) {
            sb.append("IMG_")
        }
        sb.append(year)
        if (month < 10) {
            sb.append('0')
        }
        sb.append(month)
        if (day < 10) {
            sb.append('0')
        }
        sb.append(day)
        sb.append('_')
        if (hour < 10) {
            sb.append('0')
        }
        sb.append(hour)
        if (minute < 10) {
            sb.append('0')
        }
        sb.append(minute)
        if (second < 10) {
            sb.append('0')
        }
        sb.append(second)
        sb.append(
            when (type) {
                0 -> {
                    ".jpg"
                }

                1 -> {
                    ".avi"
                }

                2 -> {
                    ".mp5"
                }

                3 -> {
                    ".mp6"
                }

                else -> {
                    ""
                }
            }
        )
        return sb.toString()
    }

    fun decreaseFeedSize() {
        // One portion is the least that can be fed, so the count stops at 1.
        if (currentFeedWeight <= 1) {
            return
        }
        currentFeedWeight -= 1
        editFeedWeightOb.set(currentFeedWeight.toString())
    }

    /**
     * No upper limit is applied here.
     */
    fun increaseFeedSize() {
        currentFeedWeight += 1
        editFeedWeightOb.set(currentFeedWeight.toString())
    }

    /**
     * Runs on the main dispatcher, so LiveData is set directly; getOrThrow turns a failed result
     * into the catch branch, which shows the failure toast.
     */
    fun setFeeding() {
        viewModelScope.launch {
            try {
                showLoading.value = true
                deviceRepository.setFeeding(did, currentFeedWeight).getOrThrow()
                // The count in the toast is read after the call returns, so it shows the current
                // value at that moment.
                showToastText.value =
                    Event(appContext.getString(R.string.feed_once_remind, currentFeedWeight))
                showLoading.value = false
            } catch (e: Exception) {
                showToast.value = Event(R.string.setting_failed)
                showLoading.value = false
                logManager.logE("setFeeding: ${e.message}")
            }

        }

    }

    /**
     * A missing data list posts an empty list; a failed request is only logged and posts nothing.
     */
    fun clickFeedRecordList() {
        viewModelScope.launch {
            val result = deviceRepository.getFeederRecords(did)
            result.onSuccess { reply ->
                val feedRecords = reply.data?.map {
                    ItemFeedRecordViewModel(it, appContext)
                } ?: emptyList()
                _feedRecords.value = Event(feedRecords)
            }
                .onFailure { error ->
                // 处理错误
                logManager.logE("getFeederRecords failed: ${error.message}")
            }

        }
    }

    /**
     * Opens card playback through sdAlready, as the cloud tile does through
     * initCloudStorageResult, once the card reports that it is ready (sdstatu 1).
     */
    fun clickSdPlayback() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A not-ready card still posts Pair(did, false) after its toast; an exception
                // posts nothing and shows only the failure toast.
                val ready = deviceRepository.getSd(did).getOrThrow().sdstatu == 1
                if (!ready) {
                    showToast.postValue(Event(R.string.sd_status_no_sd))
                }
                _sdAlready.postValue(Event(Pair(did, ready)))
            } catch (e: Throwable) {
                logManager.logE("getSd failed: ${e.message}")
                showToast.postValue(Event(R.string.get_sd_failed))
            }
        }
    }

    companion object {
        // A press held shorter than this counts as a single step
        private const val ACTION_DOWN_DELAY_TIME = 500L
        /**
         * Direction codes posted through pressPtz; left and down post 3 and 2 directly.
         */
        private const val PTZ_UP = 1
        private const val PTZ_RIGHT = 4
        /**
         * Posted for every stop, after a held release or a cancel.
         */
        private const val PTZ_STOP = -1
    }
}
