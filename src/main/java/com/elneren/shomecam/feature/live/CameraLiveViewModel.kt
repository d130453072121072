package com.elneren.shomecam.feature.live

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elneren.remotedevice.DeviceRepository
import com.elneren.remotedevice.cmd.ReplyGetCloudSupportModel
import com.elneren.shomecam.BaseViewModel
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.CustomBuffer
import com.elneren.shomecam.core.decoder.PcmAudioPlayer
import com.elneren.shomecam.core.utils.event.Event
import com.elneren.shomecam.core.utils.localsave.PreferencesUtils
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.zw.cloudstorage.CloudRepository
import com.zw.cloudstorage.http.CheckDeviceOrderModel
import com.zw.cloudstorage.http.CloudInfoResponseModel
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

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
    private val audioMutex = Mutex()

    val saveSnapshotResult = MutableLiveData<Event<Boolean>>()
    val showMiddleControls = ObservableField<Boolean>(true)
    val showLoadingVideoProgress = ObservableField<Boolean>(true)
    val showLoadingDataProgress = ObservableField<Boolean>(false)
    val showOtherCam = ObservableField<Boolean>(false)
    val cameraLens = ObservableField<Int>(1)

    /**
     * Whether or not to start recording
     */
    val isTakeVideo = ObservableField<Boolean>(false)
    val verticalEffect = ObservableField<Boolean>(false)
    val horizontalEffect = ObservableField<Boolean>(false)

    val isAudio = ObservableField<Boolean>(false)

    /**
     * Current resolution
     */
    val resSize = ObservableField<Int>(0)

    val titleText = ObservableField<String>("")

    /**
     * Whether or not to assume a fullscreen view
     */
    val fullScreen = ObservableField<Boolean>(false)

    val showAllView = ObservableField<Boolean>(false)
    val canUsePtz = ObservableField<Boolean>(false)
    val isAPMode = ObservableField<Boolean>(false)
    val canUseWhiteLight = ObservableField<Boolean>(true)
    val canUseResSize = ObservableField<Boolean>(true)

    val rotMir = ObservableField<Int>(0)
    val showLightControl = ObservableField<Boolean>(true)
    val showResControl = ObservableField<Boolean>(false)
    val showSpeak = ObservableField<Boolean>(true)
    val showFeed = ObservableField<Boolean>(false)

    /**
     * Only this class can post; observers get the read-only LiveData view. The same pattern is
     * used for the other private backing fields below.
     */
    private val _moveRulerResult = MutableLiveData<Boolean>()
    val moveRulerResult: LiveData<Boolean> get() = _moveRulerResult

    private val _pressTalk = MutableLiveData<Event<Boolean>>()
    val pressTalk: LiveData<Event<Boolean>> get() = _pressTalk

    private val _showBigLoading = MutableLiveData<Event<Boolean>>()
    val showBigLoading: LiveData<Event<Boolean>> get() = _showBigLoading

    private val _pressPtz = MutableLiveData<Event<Int>>()
    val pressPtz: LiveData<Event<Int>> get() = _pressPtz

    /**
     * The recorder callback sends talk data to whatever id this holds, so it has to be set before
     * bAudioRecordStart turns true.
     */
    var did = ""

    private val _generateThumbSucceed = MutableLiveData<Event<Long>>()
    val generateThumbSucceed: LiveData<Event<Long>> get() = _generateThumbSucceed

    private val _getCloudSupport = MutableLiveData<Event<Pair<String, ReplyGetCloudSupportModel>>>()
    val getCloudSupport: LiveData<Event<Pair<String, ReplyGetCloudSupportModel>>> get() = _getCloudSupport


    private val features = mutableListOf<ItemFeatureViewModel>()

    private val _featuresLD = MutableLiveData<Event<List<ItemFeatureViewModel>>>()
    val featuresLD: LiveData<Event<List<ItemFeatureViewModel>>> get() = _featuresLD


    private val _goodDaysExpire = MutableLiveData<Event<Map<String, String>>>()
    val goodDaysExpire: LiveData<Event<Map<String, String>>> get() = _goodDaysExpire

    private val _saveCoverImg = MutableLiveData<Event<Pair<String, Int>>>()
    private val saveCoverImg: LiveData<Event<Pair<String, Int>>> get() = _saveCoverImg

    private val _sdAlready = MutableLiveData<Event<Pair<String, Boolean>>>()
    private val sdAlready: LiveData<Event<Pair<String, Boolean>>> get() = _sdAlready


    val initCloudStorageResult = MutableLiveData<Event<Pair<String, Boolean>>>()
    private val debounceTime = 1000L
    /**
     * Each PTZ direction keeps its own job and press time, so the directions are tracked
     * independently of each other.
     */
    private var ptzLeftJob: Job? = null
    private var ptzUpJob: Job? = null
    private var ptzRightJob: Job? = null
    private var ptzDownJob: Job? = null
    private var ptzLeftDownTime: Long = 0
    private var ptzUpDownTime: Long = 0
    private var ptzRightDownTime: Long = 0
    private var ptzDownDownTime: Long = 0
    private var autoHideJob: Job? = null

    private val _feedRecords = MutableLiveData<Event<List<ItemFeedRecordViewModel>>>()
    private val feedRecords: LiveData<Event<List<ItemFeedRecordViewModel>>> get() = _feedRecords

    val requestPermission = MutableLiveData<Int>()

    // Forwards recorded microphone data to the device while talking is active
    val customAudioRecorder = MicAudioRecorder { data, length ->
        if (bAudioRecordStart) {
            // A zero or negative length carries no audio, so nothing is sent for it.
            if (length > 0) {
                deviceRepository.sendTalkData(did, data, length)
            }
        }
    }
    var pcmAudioPlayer: PcmAudioPlayer? = null

    var mBmp: Bitmap? = null
    var mBmp2: Bitmap? = null
    var mBmp3: Bitmap? = null
    var nVideoWidth = 0
    var nVideoHeight = 0
    var nVideoWidth2 = 0
    var nVideoHeight2 = 0
    var nVideoWidth3 = 0
    var nVideoHeight3 = 0
    var customBuffer: CustomBuffer? = null
    var bAudioRecordStart = false
    var time = 0L
    private var haveRecordPermission = false
    private var isAudioClick = false
    private var thumbnailPicPos = 0

    private var isLoadingImg = false
    private var isThumbnailPic = true
    /**
     * At most five tasks run at once; any more wait in the pool's queue.
     */
    private val executorService = Executors.newFixedThreadPool(5)
    var index = 0
    var position = 0

    /**
     * is media play on
     */
    private var isPlaying = true
    /**
     * These stay private but are handed to btnViewModels, so the buttons read and write these same
     * instances.
     */
    private val openNightView = ObservableField<Boolean>(false)
    private val openWhiteLight = ObservableField<Boolean>(false)
    private val openMoveDetect = ObservableField<Boolean>(false)
    private val openHumTrack = ObservableField<Boolean>(false)
    private val openHumFrame = ObservableField<Boolean>(false)
    private val coverImageUrl = ObservableField<String>("")

    private val cloudPackageMap = HashMap<String, CheckDeviceOrderModel>()
    private val cloudInfoMap = HashMap<String, CloudInfoResponseModel>()
    var showFakeTf = false

    /**
     * Starts at 1, which matches the initial "1" in editFeedWeightOb; change both together.
     */
    private var currentFeedWeight = 1
    private var editFeedWeightOb = ObservableField<String>("1")
    private var feedOnceTextOb = ObservableField<String>()
    private var feedRecordLastTextOb = ObservableField<String>()
    private var feedNextPlanTextOb = ObservableField<String>()
    /**
     * Built on first access, so the labels are read once; a later locale change does not update
     * them. Each button gets the same ObservableField instance as the matching property, so a
     * toggle on either side shows on the other.
     */
    val btnViewModels: List<MoreBtnViewModel> by lazy {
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
}
