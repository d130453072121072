/*
 * Plays recordings from a remote device's SD card in a fragment that shows a list of recordings
 * and a time ruler. Decoded frames from each camera stream are written into one of three image
 * slots, chosen by the view model's whichIsBig mode. Audio chunks go either to a PCM buffer or to
 * an AAC decoder. Ruler drags are throttled, matched to a recording, and sent as a seek; the
 * moveRulerResult event then lets the playback clock drive the ruler again. bitmapLock serializes
 * the frame slots and whichIsBig between the stream collectors and the click handlers.
 */
package com.elneren.shomecam.feature.playback.sd

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.remotedevice.AudioData
import com.elneren.remotedevice.AudioType
import com.elneren.remotedevice.DeviceException
import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.shomecam.feature.playback.sd.observeDeviceStatus as collectDeviceStatus
import com.elneren.shomecam.feature.playback.sd.observeDownloadState as collectDownloadState
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.CustomBufferData
import com.elneren.shomecam.core.decoder.CustomBufferHead
import com.elneren.shomecam.core.utils.string.StringAndDateUtil
import com.elneren.shomecam.databinding.ActSdTimelinePlaybackBinding
import com.elneren.shomecam.feature.playback.PlayBackActivity
import com.elneren.shomecam.feature.playback.PlayBackViewModel
import com.elneren.shomecam.widget.OnValueChangeListener
import com.elneren.shomecam.widget.RecordInfo
import com.elneren.view.BottomSelectDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.MiddleDownloadDialog
import com.elneren.view.MiddleRemindDialog
import com.elneren.view.MiddleBatchDeleteDialog
import com.elneren.view.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Hilt injects into this fragment through the generated base class. Setup in onViewCreated needs a
 * host PlayBackActivity with a non-empty did. Playback resources are released in onPause and are
 * initialized again in onResume.
 */
@AndroidEntryPoint
class SDTimelinePlaybackFragment : Hilt_SDTimelinePlaybackFragment() {
    private lateinit var mBinding: ActSdTimelinePlaybackBinding
    /**
     * The view model is assigned in onViewCreated. It is public because the binding and the
     * extension collectors read it.
     */
    lateinit var mViewModel: SDTimelinePlaybackViewModel
    private lateinit var actViewModel: PlayBackViewModel

    /**
     * A new MediaActionSound is created on every resume because onPause releases the previous one.
     */
    var sound: MediaActionSound? = null
    /**
     * setRulerViewValue sets this to false when a drag lands, and observeMoveRulerResult sets it
     * back to true. While it is false, incoming frames do not move the ruler away from the
     * position the user dragged to.
     */
    var allowUpdateRuler = true
    val videoAdapter: SDVideoAdapter = SDVideoAdapter()
    private lateinit var videoTypeFilters: List<SelectModel>

    /**
     * This holds the millisecond time where the last drag landed, or -1 when that time falls in no
     * recording. observeMoveRulerResult moves the ruler here once the device confirms the seek.
     */
    private var barMoveFinishCurrentTime: Long = 0

    /**
     * showMultipleSelect is true while the list shows selection checkboxes. showMultipleOptions is
     * true while at least one item is ticked.
     */
    val showMultipleSelect = ObservableField<Boolean>(false)
    val showMultipleOptions = ObservableField<Boolean>(false)
    private lateinit var exitDialog: MiddleRemindDialog
    private var remindDialog: MiddleRemindDialog? = null
    var downloadDialog: MiddleDownloadDialog? = null

    private var selectDateDialog: BottomSelectDialog? = null
    private var selectFilterTypeDialog: BottomSelectDialog? = null

    private var batchDeleteDialog: MiddleBatchDeleteDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ActSdTimelinePlaybackBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The playback view model is scoped to this fragment. PlayBackViewModel is shared with the
        // host activity and carries appContext, fullScreen and the device repository.
        mViewModel = ViewModelProvider(this).get(SDTimelinePlaybackViewModel::class.java)
        actViewModel = ViewModelProvider(requireActivity()).get(PlayBackViewModel::class.java)
        mViewModel.appContext = actViewModel.appContext
        // The binding needs a lifecycle owner so that bound observable and LiveData values refresh
        // the layout.
        mBinding.lifecycleOwner = this
        mBinding.vm = mViewModel
        mBinding.actVm = actViewModel
        mBinding.frg = this
        mBinding.dm = actViewModel.deviceRepository

        mBinding.tvCurrentDay.isSelected = true
        mBinding.tvFiler.isSelected = true
        mBinding.tvSelectItem.isSelected = true
        // A tap on the video shows the pause/replay controls again for 2 s.
        mBinding.flZd.setOnClickListener { mViewModel.showAndAutoHideControllers() }
        mBinding.flZdFull.setOnClickListener { mViewModel.showAndAutoHideControllers() }
        initExitDialog()
        // Without a device id nothing past this point is set up, including videoTypeFilters, and
        // no observers run.
        if ((requireActivity() as PlayBackActivity).did.isEmpty()) {
            return
        }


        // initDate gets the device id before any observer or view setup runs.
        mViewModel.initDate((requireActivity() as PlayBackActivity).did)
        initObserve()
        initView()
        initTimePlaybackView()
        videoTypeFilters = listOf(
            SelectModel(0, getString(R.string.play_back_time_type_all), ""),
            SelectModel(1, getString(R.string.play_back_time_type_normal), ""),
            SelectModel(2, getString(R.string.play_back_time_type_alame), "")
        )

        // This label matches the view model's initial filter index, assuming that index starts at
        // 0 ("all").
        mViewModel.currentFilterTypeOb.set(getString(R.string.play_back_time_type_all))
    }

    override fun onResume() {
        super.onResume()
        // Video resources are prepared only for an online device, so an offline device stays idle
        // after resume.
        if (mViewModel.isOnline())
            mViewModel.initVideoResource()
        sound = MediaActionSound()
    }

    override fun onPause() {
        super.onPause()
        releaseAll()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The full-screen flag follows the real orientation here rather than the request made in
        // fullScreen(). Rotating also shows the controls again.
        actViewModel.fullScreen.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        mViewModel.showAndAutoHideControllers()
    }

    fun clickSelectDate() {
        // Underscores are removed from each stored day string before they are turned into labels
        // such as today or yesterday. List positions stay aligned with sdPlayDates, so the picked
        // index can be used as currentDateIndex.
        val dates =
            StringAndDateUtil.mapDateStrings(
                mViewModel.sdPlayDates.map { it.replace("_", "") },
                getString(R.string.today),
                getString(R.string.yesterday),
                getString(R.string.yyyy_mm_dd)
            )
                .mapIndexed { index, s ->
                    SelectModel(index, s, "")
                }

        selectDateDialog = BottomSelectDialog(
            items = dates,
            selectIndex = mViewModel.currentDateIndex.get(),
            listener = ItemClickListener { index, selectItem ->
                selectDateDialog?.dismiss()
                // Picking the date that is already shown closes the dialog without reloading data.
                if (index != mViewModel.currentDateIndex.get()) {
                    mViewModel.currentDateIndex.set(index)
                    mViewModel.currentDateOb.set(selectItem.content)
                    mViewModel.refreshVideoData()
                }
            })

        // selectDateDialog was assigned just above.
        selectDateDialog!!.show(requireActivity().supportFragmentManager, "selectDateDialog")
    }

    fun clickBack() {
        // Leaving the screen is blocked while a phone-side recording is running.
        if (mViewModel.isTakeVideo.get() == true) {
            (requireActivity() as PlayBackActivity).showToast(R.string.ptz_takevideo_show)
            return
        }
        exitDialog.show(requireActivity().supportFragmentManager, "exitDialog")
    }

    fun fullScreen() {
        // This only requests the other orientation. The full-screen state itself is updated later
        // in onConfigurationChanged.
        requireActivity().requestedOrientation =
            if (actViewModel.fullScreen.get() == true) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Toggles showAllView; nothing happens while it is null. Only when cameraLens is above 2 is
     * the frame height also changed: it is set to 0 when everything is shown, and back to
     * WRAP_CONTENT when collapsed.
     */
    fun clickPullPushBtn() {
        val layoutParams = mBinding.svFrame.layoutParams
        mViewModel.showAllView.get()?.let {
            if (it) {
                mViewModel.showAllView.set(false)
                if ((mViewModel.cameraLens.get() ?: 0) > 2) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    mBinding.svFrame.layoutParams = layoutParams
                }
            } else {
                mViewModel.showAllView.set(true)
                if ((mViewModel.cameraLens.get() ?: 0) > 2) {
                    layoutParams.height = 0;
                    mBinding.svFrame.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Guards mBmp, mBmp2 and mBmp3, their sizes, and whichIsBig. A snapshot or a layout swap
     * therefore never interleaves with a frame write.
     */
    private val bitmapLock = Mutex()

    fun clickTakePhoto() {
        if (mViewModel.isTakeVideo.get() == true) {
            (requireActivity() as PlayBackActivity).showToast(R.string.ptz_takevideo_show)
            return
        }
        // The shutter sound is started on the main dispatcher and never awaited, so it plays while
        // the save runs.
        lifecycleScope.async {
            sound?.play(MediaActionSound.SHUTTER_CLICK)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Each current frame is copied as a mutable bitmap while the lock is held, so a frame
            // arriving later cannot replace it during the save. Slot 0 is saved with index 0 and
            // slot 1 with index 1. A config of null falls back to ARGB_8888.
            bitmapLock.withLock {
                mViewModel.mBmp?.let {
                    val resultBitmap =
                        it.copy(
                            it.config ?: Bitmap.Config.ARGB_8888,
                            true
                        )
                    mViewModel.savePicToSDCard(0, resultBitmap)
                }
                mViewModel.mBmp2?.let {
                    val resultBitmap =
                        it.copy(
                            it.config ?: Bitmap.Config.ARGB_8888,
                            true
                        )
                    mViewModel.savePicToSDCard(1, resultBitmap)
                }
            }
            // The after-photo step runs on the main thread, only after both saves have returned.
            withContext(Dispatchers.Main) {
                CommonTool.getInstance().afterTakePhoto(this@SDTimelinePlaybackFragment)
            }
        }
    }

    fun clickRecord() {
        mViewModel.clickPhoneRecord()
    }

    /**
     * With which == 1, the mode changes 0→1, 1→0, 2→1, and anything else →0. With any other value,
     * 0 or 1 →2 and 2 →0. The new mode is stored under "whichIsBig".
     */
    fun clickVideo(which: Int) {
        lifecycleScope.launch {
            bitmapLock.withLock {
                mViewModel.whichIsBig = when (which) {
                    1 -> when (mViewModel.whichIsBig) {
                        0 -> 1
                        1 -> 0
                        2 -> 1
                        else -> 0
                    }

                    else -> when (mViewModel.whichIsBig) {
                        0, 1 -> 2
                        else -> 0
                    }
                }

                mViewModel.preferencesUtils.putInt("whichIsBig", (mViewModel.whichIsBig))
            }
        }
    }

    /**
     * Position 0 switches between modes 0 and 1, landing on 0 from any mode except 0. Any other
     * position gives 2 from mode 1 and 1 from every other mode. For example, mode 1 with position
     * 1 gives 2.
     */
    fun swapLive(clickPosition: Int) {
        lifecycleScope.launch {
            bitmapLock.withLock {
                mViewModel.whichIsBig = when (clickPosition) {
                    0 -> if (mViewModel.whichIsBig == 0) 1 else 0
                    else -> if (mViewModel.whichIsBig == 1) 2 else 1
                }
                mViewModel.preferencesUtils.putInt("whichIsBig", (mViewModel.whichIsBig))
            }
        }
    }

    /**
     * Only ticked items are passed on. With none ticked, nothing is sent.
     */
    fun clickMultipleDownload() {
        val selectList = videoAdapter.items.filter { it.multipleOptionSelected }
        if (selectList.isEmpty()) return
        mViewModel.clickMultipleDownload(selectList)
    }


    fun clickMultipleDelete() {

        val selectList = videoAdapter.items.filter { it.multipleOptionSelected }
        if (selectList.isEmpty()) return
        mViewModel.deleteVideoFiles(selectList)
    }

    /**
     * On confirm, both dialogs are closed and all downloads are cancelled. clickMultipleSelect
     * then toggles selection mode, which leaves it when it was on.
     */
    fun cancelDownloadRemind() {
        remindDialog = MiddleRemindDialog()
            .setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.sure_stop_download))
            .setConfirmText(getString(R.string.str_ok))
            .setConfirmAction {
                remindDialog?.dismiss()
                downloadDialog?.dismiss()
                mViewModel.cancelAllDownloads()
                clickMultipleSelect()
            }
            .setCancelText(getString(R.string.str_cancel))
            .setCancelAction {
                remindDialog?.dismiss()
            }
        remindDialog?.show(
            requireActivity().supportFragmentManager,
            "remindDialog"
        )
    }


    /**
     * The exit dialog is built once per view. Confirming finishes the whole host activity, not
     * just this fragment.
     */
    private fun initExitDialog() {
        exitDialog = MiddleRemindDialog()
            .setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.dialog_exit_play_tips))
            .setConfirmText(getString(R.string.str_ok))
            .setConfirmAction {
                exitDialog.dismiss()
                requireActivity().finish()
            }
            .setCancelText(getString(R.string.str_cancel))
            .setCancelAction {
                exitDialog.dismiss()
            }
    }

    /**
     * While resumed, collectLatest follows the SD state. States 0, 2 and 3 enable ruler touch.
     * They also enable the list, but only when data is not loading. Every other state disables
     * both. State 9 also clears isTuTanEd.
     */
    private fun initView() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    mViewModel.sdStateOb.collectLatest {
                        when (it) {
                            0 -> {
                                mBinding.rvVideo.isEnabled =
                                    mViewModel.showLoadingDataProgress.get() == false
                                mBinding.vrvRule2.setDisableTouch(false)
                            }

                            else -> {
                                if (it == 2 || it == 3) {
                                    mBinding.rvVideo.isEnabled =
                                        mViewModel.showLoadingDataProgress.get() == false
                                    mBinding.vrvRule2.setDisableTouch(false)
                                } else {
                                    mBinding.rvVideo.isEnabled = false
                                    mBinding.vrvRule2.setDisableTouch(true)
                                }
                                if (it == 9) {
                                    mViewModel.isTuTanEd = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Playback and the picture list are stopped, and the sound is released. onResume builds these
     * up again.
     */
    private fun releaseAll() {
        mViewModel.closeTfTimePlayback()
        mViewModel.stopRecPicList()
        sound?.release()
    }

    /**
     * This runs on the IO dispatcher from observeAudioStream. PCM chunks are dropped unless both
     * the player and the buffer exist and the player is playing. Kept chunks are wrapped with a
     * head holding their length and a fixed start code. AAC chunks go straight to the decoder, if
     * one exists.
     */
    private fun callBackAudioData(audioData: AudioData) {
        when (audioData.type) {
            AudioType.PCM -> {
                val pcmAudioPlayer = mViewModel.pcmAudioPlayer ?: return
                val mCustomBuffer = mViewModel.customBuffer ?: return
                if (!pcmAudioPlayer.isAudioPlaying) {
                    return
                }
                val head = CustomBufferHead().apply {
                    length = audioData.data.size
                    startcode = 0x00FF00FF
                }

                val addData = CustomBufferData().apply {
                    this.head = head
                    data = audioData.data
                }
                mCustomBuffer.addData(addData)
            }

            AudioType.AAC -> {
                val aacAudioPlayer = mViewModel.aacAudioPlayer
                aacAudioPlayer?.decode(audioData.data, 0, audioData.data.size)
            }
        }
    }

    /**
     * Only views that are currently shown get the frame, which skips whichever of the normal and
     * full-screen views is hidden. Views that are not ImageViews are ignored.
     */
    private fun updateImageView(imageView: View?, fullScreenView: View?, bitmap: Bitmap) {
        if (imageView?.isShown == true) {
            (imageView as? ImageView)?.setImageBitmap(bitmap)
        }
        if (fullScreenView?.isShown == true) {
            (fullScreenView as? ImageView)?.setImageBitmap(bitmap)
        }
    }

    /**
     * The device reports playback time in seconds, and the ruler uses milliseconds; for example,
     * 120 becomes 120000. Nothing happens while the ruler is hidden or a drag is waiting for
     * confirmation.
     */
    private fun updateRulerIfNeeded() {
        if (mBinding.vrvRule2.isShown && allowUpdateRuler) {
            val nowTime =
                mViewModel.deviceRepository.getTimePlaybackNow((requireActivity() as PlayBackActivity).did)
            mBinding.vrvRule2.currentIime = nowTime.toLong() * 1000
        }
    }

    /**
     * isLoadingImg is true while a fling settles and false once scrolling is idle. A finger drag
     * keeps the previous value.
     */
    private fun initTimeAdapter() {
        mBinding.rvVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mViewModel.isLoadingImg = when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> false
                    RecyclerView.SCROLL_STATE_SETTLING -> true
                    else -> mViewModel.isLoadingImg
                }
            }
        })
        mBinding.rvVideo.layoutManager = LinearLayoutManager(requireActivity())
            .apply { orientation = RecyclerView.VERTICAL }
        mBinding.rvVideo.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        val emptyView = layoutInflater.inflate(
            R.layout.empty_video,
            mBinding.rvVideo,
            false
        )
        // swallow clicks on the empty state view
        emptyView.setOnClickListener {
        }
        videoAdapter.stateView = emptyView
        // In selection mode a tap toggles the item's tick and recomputes whether any item is
        // ticked. Otherwise the tap starts that recording.
        videoAdapter.setOnItemClickListener { adapter, _, position ->
            val videoFile = adapter.getItem(position) ?: return@setOnItemClickListener
            if (videoFile.showMultipleOption) {
                videoFile.multipleOptionSelected = !videoFile.multipleOptionSelected
                adapter.notifyItemChanged(position)
                showMultipleOptions.set(adapter.items.any { it.multipleOptionSelected })
            } else {
                startVideoPlayback(videoFile, position)
            }
        }
        mBinding.rvVideo.adapter = videoAdapter
    }

    /**
     * The start time goes to the device in whole seconds (startTime / 1000), with offset 0, and
     * the ruler jumps to the start in milliseconds. The isPlaying mark moves to this item. When no
     * item was playing, indexOfFirst gives -1 and getOrNull skips the reset.
     */
    private fun startVideoPlayback(videoFile: ItemSDVideoModel, position: Int) {
        mViewModel.startVideoFiles(
            startTime = (videoFile.startTime / 1000).toInt(),
            wsec = 0,
            filename = videoFile.fileName
        )
        mBinding.vrvRule2.currentIime = videoFile.startTime

        val oldPlayingIndex = videoAdapter.items.indexOfFirst { it.isPlaying }
        videoAdapter.items.getOrNull(oldPlayingIndex)?.let {
            it.isPlaying = false
            videoAdapter.notifyItemChanged(oldPlayingIndex)
        }

        videoFile.isPlaying = true
        videoAdapter.notifyItemChanged(position)
    }

    private fun initTimePlaybackView() {
        initTimeAdapter()
        // The buffer holds one value and drops the oldest, so tryEmit from the ruler callback
        // never suspends and a newer position replaces an older unsent one.
        val tipChannelFlow = MutableSharedFlow<Float>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The sampled stream yields at most one position per 400 ms. Repeats are dropped,
                // and each survivor waits 200 ms of quiet before being handled. So a steady drag
                // seeks roughly every 400 ms rather than on each touch move. flowOn affects only
                // the operators upstream; setRulerViewValue runs in the main-bound lifecycle
                // scope.
                tipChannelFlow.sample(400)
                    .distinctUntilChanged()
                    .debounce(200)
                    .flowOn(Dispatchers.Default)
                    .collect { value ->
                        setRulerViewValue(0, value)
                    }
            }
        }
        mBinding.vrvRule2.setmListener(object : OnValueChangeListener {
            override fun changeListener(type: Int, nowTime: Float) {
                tipChannelFlow.tryEmit(nowTime)
            }

            override fun changeCountdown(countTime: Int) {
            }
        })
    }

    /**
     * Each recording becomes a ruler span from start to start + duration, with type 2 for alarm
     * recordings and 1 otherwise.
     */
    private fun setVideoTimeSlot(videoArea: List<ItemSDVideoModel>) {
        mBinding.vrvRule2.setVedioArea(videoArea.map {
            RecordInfo().apply {
                startTime = it.startTime
                endTime = it.startTime + it.duration
                type = if (it.isAlarm) 2 else 1
            }
        })
    }

    /**
     * The ruler position is converted to milliseconds. getVideoStartTime gives back that same time
     * when it lies inside a recording, or -1 otherwise. Ruler auto-update stays off until
     * moveRulerResult fires.
     */
    private fun setRulerViewValue(type: Int, nowTime: Float) {
        allowUpdateRuler = false
        val millisecond = mBinding.vrvRule2.getTimeInMillis(nowTime)
        val newTime = getVideoStartTime(videoAdapter.items, millisecond)
        barMoveFinishCurrentTime = newTime

        if (newTime > 0) {
            getVideoFile(newTime)
                ?.let { file ->
                    file.second?.let {
                        mViewModel.barMoving = true
                        val index = videoAdapter.items.indexOf(it)
                        if (index >= 0) {
                            val oldPlayingIndex = videoAdapter.items.indexOfFirst { it.isPlaying }
                            videoAdapter.items.getOrNull(oldPlayingIndex)?.let {
                                it.isPlaying = false
                                videoAdapter.notifyItemChanged(oldPlayingIndex)
                            }
                            it.isPlaying = true
                            mBinding.rvVideo.scrollToPosition(index)
                            videoAdapter.notifyItemChanged(index)
                        }

                        // The seek sends the file start and the offset into it, both in whole
                        // seconds. For example, start 10000 ms with a drop at 25500 ms sends 10
                        // and 15, because the integer division truncates.
                        mViewModel.dragSdTimeLine(
                            ((it.startTime) / 1000).toInt(),
                            ((barMoveFinishCurrentTime - it.startTime) / 1000).toInt(),
                            it.fileName
                        )
                    }
                }

        } else {
            mViewModel.barMoving = false
            (requireActivity() as PlayBackActivity).showToast(R.string.current_has_no_video)
        }
    }

    /**
     * Returns the given timestamp itself, not the item's start, when any recording covers it on
     * [start, start + duration). The first match in list order wins. A recording with zero
     * duration never matches.
     */
    private fun getVideoStartTime(
        videoFiles: List<ItemSDVideoModel>,
        currentTimestamp: Long
    ): Long {
        for (item in videoFiles) {
            val itemStartTime = item.startTime
            val itemEndTime = itemStartTime + item.duration
            if (currentTimestamp in itemStartTime..<itemEndTime) {
                return currentTimestamp
            }
        }
        return -1
    }

    /**
     * The end of the interval is inclusive here. Because setRulerViewValue passes a time already
     * matched on the half-open interval, this finds that item or an earlier overlapping one. The
     * Long in the pair is the item's start time.
     */
    private fun getVideoFile(lTime: Long): Pair<Long, ItemSDVideoModel?>? {
        videoAdapter.items.forEach { item ->
            val itemStartTime = item.startTime
            val itemEndTime = itemStartTime + item.duration
            if (lTime in itemStartTime..itemEndTime) {
                return Pair(itemStartTime, item)
            }
        }
        return null
    }


    /**
     * Each observer registers independently. Some follow the view lifecycle and some run in
     * lifecycleScope until the fragment is destroyed.
     */
    fun initObserve() {
        observeAudioStream()
        observeVideoStreams()
        observeDeviceStatus()
        observeRecordYears()
        observeRecordList()
        observePushPlayFile()
        observeRecordCoverImage()
        observePicSaveResult()
        observeDataLoadComplete()
        observeMoveRulerResult()
        observeDeleteState()
        observeDownloadState()
    }

    private fun observeAudioStream() {
        // Audio is collected off the main thread while the fragment is started.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.audioData.collectLatest { audioData ->
                    callBackAudioData(audioData)
                }
            }
        }
    }

    /**
     * One collector is started per stream, and the flow's position is passed on as processorIndex.
     * When the repository throws DeviceException, the error is logged and no stream is collected.
     * conflate with collectLatest keeps only the newest frame when drawing falls behind.
     */
    private fun observeVideoStreams() {
        try {
            val videoFlows =
                mViewModel.deviceRepository.getVideoDataFlows((requireActivity() as PlayBackActivity).did)
            videoFlows.forEachIndexed { index, videoDataFlow ->
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        videoDataFlow
                            .distinctUntilChanged()
                            .conflate()
                            .collectLatest { bmp ->
                                // 根据当前显示模式确定目标图像索引
                                val targetIndex =
                                    calculateTargetIndex(index, mViewModel.whichIsBig)
                                updateVideoUI(bmp, targetIndex, index)
                            }
                    }
                }
            }
        } catch (e: DeviceException) {
            mViewModel.logManager.logE("${e.message} by did： ${(requireActivity() as PlayBackActivity).did}")
        }
    }

    /**
     * The first frame to arrive hides the video loading indicator. A targetIndex of -1 updates no
     * slot. Only streams with index above 0 advance the ruler.
     */
    private suspend fun updateVideoUI(bitmap: Bitmap, targetIndex: Int, processorIndex: Int) {
        bitmapLock.withLock {
            if (mViewModel.showLoadingVideoProgress.get() == true) {
                mViewModel.showLoadingVideoProgress.set(false)
            }

            when (targetIndex) {
                0 -> {
                    mViewModel.mBmp = bitmap
                    mViewModel.nVideoHeight = bitmap.height
                    mViewModel.nVideoWidth = bitmap.width
                    updateImageView(
                        mBinding.ivVideo,
                        mBinding.ivVideoFull,
                        bitmap
                    )
                }

                1 -> {
                    mViewModel.mBmp2 = bitmap
                    mViewModel.nVideoHeight2 = bitmap.height
                    mViewModel.nVideoWidth2 = bitmap.width
                    updateImageView(
                        mBinding.ivVideo2,
                        mBinding.ivVideo2Full,
                        bitmap
                    )
                }

                2 -> {
                    mViewModel.mBmp3 = bitmap
                    mViewModel.nVideoHeight3 = bitmap.height
                    mViewModel.nVideoWidth3 = bitmap.width
                    updateImageView(
                        mBinding.ivVideo3,
                        mBinding.ivVideo3Full,
                        bitmap
                    )
                }
            }

            if (processorIndex > 0) {
                updateRulerIfNeeded()
            }
        }
    }

    // 根据处理器索引和当前显示模式计算目标图像索引
    private fun calculateTargetIndex(processorIndex: Int, whichIsBig: Int): Int {
        // For example, with whichIsBig 2, stream 0 goes to slot 2, stream 1 to slot 1 and stream 2
        // to slot 0. With whichIsBig 1, streams 0 and 1 trade slots 0 and 1.
        return when (processorIndex) {
            0 -> when (whichIsBig) { // 主摄像头
                0 -> 0
                1 -> 1
                2 -> 2
                else -> -1
            }

            1 -> when (whichIsBig) { // 副摄像头
                0 -> 1
                1 -> 0
                2 -> 1
                else -> -1
            }

            2 -> when (whichIsBig) { // 第三摄像头
                0, 1 -> 2
                2 -> 0
                else -> -1
            }

            else -> -1
        }
    }

    /**
     * collectDeviceStatus is an extension collector imported under an alias. It runs only while
     * the fragment is started.
     */
    private fun observeDeviceStatus() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectDeviceStatus()
            }
        }
    }

    private fun observeRecordYears() {
        // Each event is handled once. With no recorded days, both loading indicators are hidden.
        // Otherwise the first day is selected and its recordings are loaded.
        mViewModel.deviceRepository.getDeviceTfRecordYears.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                mViewModel.sdPlayDates =
                    it.days
                if (mViewModel.sdPlayDates.isEmpty()) {
                    mViewModel.showLoadingDataProgress.set(false)
                    mViewModel.showLoadingVideoProgress.set(false)
                } else {
                    mViewModel.currentDateIndex.set(0)
                    mViewModel.refreshVideoData()
                }
            }
        }
    }

    private fun observeRecordList() {
        // The record list is collected without repeatOnLifecycle, so collection continues until
        // the fragment's lifecycle scope ends.
        lifecycleScope.launch {
            mViewModel.deviceRepository.getDeviceTfRecordList
                .collect(RecordListCollector(this@SDTimelinePlaybackFragment))
        }
    }

    /**
     * A data string of exactly eight characters is split 4/2/2 into year, month and day to select
     * the ruler's day. Any other length leaves the day unchanged. The ruler spans come from the
     * whole current list, and firstVideo is assumed to sit at position 0.
     */
    fun setupFirstVideoPlayback(firstVideo: ItemSDVideoModel) {
        firstVideo.data?.let { timeValue ->
            if (timeValue.length == 8) {
                mBinding.vrvRule2.setSelectTime(
                    timeValue.substring(0, 4).toInt(),
                    timeValue.substring(4, 6).toInt(),
                    timeValue.substring(6, 8).toInt()
                )
            }
        }
        setVideoTimeSlot(videoAdapter.items)

        startVideoPlayback(firstVideo, 0)
    }

    private fun observePushPlayFile() {
        mViewModel.deviceRepository.pushPlayFile.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // The event pairs a device id with a file. It applies only when that id contains
                // this activity's did, and the list item is matched when its name contains the
                // pushed file name.
                it.takeIf { (did, _) -> did.contains((requireActivity() as PlayBackActivity).did) }
                    ?.let { (_, file) ->
                        val fileName = file.fileName
                        videoAdapter.items.find { it.fileName.contains(fileName) }
                            ?.let { videoFile ->
                                val oldPlayingIndex =
                                    videoAdapter.items.indexOfFirst { it.isPlaying }
                                mViewModel.logManager.logD("old playing index: $oldPlayingIndex")
                                videoAdapter.items.getOrNull(oldPlayingIndex)?.let {
                                    it.isPlaying = false
                                    videoAdapter.notifyItemChanged(oldPlayingIndex)
                                }
                                mBinding.vrvRule2.currentIime = videoFile.startTime
                                val index = videoAdapter.items.indexOf(videoFile)
                                videoFile.isPlaying = true
                                videoAdapter.notifyItemChanged(index)
                            } ?: run {
                            mViewModel.stopVideoFiles()
                        }
                    }
            }
        }
    }

    private fun observeRecordCoverImage() {
        lifecycleScope.launch {
            // Cover images are collected until the fragment's lifecycle scope ends, and the
            // collector is handed this fragment.
            mViewModel.deviceRepository.coverImageFlow
                .collect(RecordCoverImageCollector(this@SDTimelinePlaybackFragment))
        }
    }

    private fun observePicSaveResult() {
        // The result is shown once per event, as a success or failure toast.
        mViewModel.savePic2SDCardResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(
                    requireActivity(),
                    if (it) getString(R.string.ptz_takepic_ok) else getString(R.string.ptz_takepic_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun observeDataLoadComplete() {
        // Any completion event hides the data loading indicator, whatever its value.
        mViewModel.loadDataComplete.observe(viewLifecycleOwner) {
            mViewModel.showLoadingDataProgress.set(false)
        }
    }

    private fun observeMoveRulerResult() {
        // A confirmed seek clears barMoving and lets the playback clock drive the ruler again. The
        // ruler snaps to where the drag landed, unless that time was -1.
        mViewModel.moveRulerResult.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                mViewModel.barMoving = false
                allowUpdateRuler = true
                if (barMoveFinishCurrentTime > 0)
                    mBinding.vrvRule2.currentIime = barMoveFinishCurrentTime
            }
        }
    }

    private fun observeDeleteState() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Loading builds a new progress dialog for value.count files; its cancel action stops
            // the batch. Refresh updates the progress. Failed shows the error and turns the cancel
            // button into a plain OK that closes the dialog. Succeed toggles selection mode off
            // and closes the dialog at once.
            mViewModel.deleteState.collect(object : FlowCollector<SDTimelinePlaybackViewModel.DeleteState> {
                override suspend fun emit(value: SDTimelinePlaybackViewModel.DeleteState) {
                    when (value.type) {
                        MessageType.MessageTypeLoading -> {
                            batchDeleteDialog = MiddleBatchDeleteDialog()
                                .setContent(getString(R.string.album_tip_canceling))
                                .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.loading_small))
                                .setFailedContents(getString(R.string.album_tip_delete_file_failed))
                                .setCount(value.count)
                                .setCancelText(getString(R.string.cancel))
                                .setCancelAction {
                                    mViewModel.stopBatchDelete()
                                    batchDeleteDialog?.dismiss()
                                }
                            batchDeleteDialog?.show(
                                requireActivity().supportFragmentManager,
                                "batchDeleteDialog"
                            )
                        }

                        MessageType.MessageTypeRefresh -> {
                            batchDeleteDialog?.setIcon(
                                AppCompatResources.getDrawable(requireContext(), R.drawable.loading_small)
                            )
                            batchDeleteDialog?.setProcess(value.processCount)
                        }

                        MessageType.MessageTypeFailed -> {
                            batchDeleteDialog?.setFailed(value.errorMessage)
                                ?.setCancelText(getString(R.string.str_ok))
                                ?.setCancelAction {
                                    batchDeleteDialog?.dismiss()
                                }
                        }

                        MessageType.MessageTypeSucceed -> {
                            clickMultipleSelect()
                            batchDeleteDialog?.dismissNow()
                        }
                    }
                }
            })
        }
    }

    private fun observeDownloadState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The download collector is an aliased extension, and it runs only while the
                // fragment is started.
                collectDownloadState()
            }
        }
    }

    /**
     * Leaving selection mode hides the checkboxes and resets showMultipleOptions. Entering it also
     * clears earlier ticks. Either way the whole list is rebound. Nothing happens when the flag is
     * null.
     */
    fun clickMultipleSelect() {
        showMultipleSelect.get()?.let {
            if (it) {
                showMultipleSelect.set(false)
                showMultipleOptions.set(false)
                videoAdapter.items.forEach {
                    it.showMultipleOption = false
                }
                videoAdapter.notifyDataSetChanged()
            } else {
                showMultipleSelect.set(true)
                videoAdapter.items.forEach {
                    it.showMultipleOption = true
                    it.multipleOptionSelected = false
                }
                videoAdapter.notifyDataSetChanged()
            }
        }
    }

    fun clickVideoType() {
        val currentFilterIndex = mViewModel.currentFilterIndex
        // The filter indexes follow videoTypeFilters: 0 all, 1 normal, 2 alarm. Picking the
        // current filter again only closes the dialog.
        selectFilterTypeDialog = BottomSelectDialog(
            items = videoTypeFilters,
            selectIndex = currentFilterIndex,
            listener = ItemClickListener { index, selectItem ->
                selectFilterTypeDialog?.dismiss()
                if (index != mViewModel.currentFilterIndex) {
                    mViewModel.currentFilterIndex = index
                    mViewModel.currentFilterTypeOb.set(selectItem.content)
                    mViewModel.refreshVideoData()
                }
            })
        selectFilterTypeDialog!!.show(
            requireActivity().supportFragmentManager,
            "selectFilterTypeDialog"
        )
    }
}
