/*
 * Runs the live view of one camera: it shows up to three video streams, plays device PCM audio,
 * takes snapshots and opens settings, playback and feeding screens. onCreate reads the camera id,
 * binds the view model and builds the feature list and exit dialog; initObserve then starts
 * collectors tied to the STARTED state. The lifecycle collector prepares video resources on start
 * and calls releaseAll when the activity leaves STARTED. Video frames go through updateVideoUI,
 * which uses whichIsBig to pick the image slot for each stream. bitmapMutex guards whichIsBig
 * changes, frame dispatch and snapshot copies.
 */
package com.elneren.shomecam.feature.live

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elneren.remotedevice.AudioData
import com.elneren.remotedevice.AudioType
import com.elneren.remotedevice.DeviceException
import com.elneren.remotedevice.DevicePPPPStatus
import com.elneren.shomecam.R
import com.elneren.shomecam.core.decoder.CustomBufferData
import com.elneren.shomecam.core.decoder.CustomBufferHead
import com.elneren.shomecam.databinding.ActCameraLiveBinding
import com.elneren.shomecam.feature.feed.FeedPlanListActivity
import com.elneren.shomecam.feature.playback.PlayBackActivity
import com.elneren.shomecam.feature.setting.SettingActivity
import com.elneren.shomecam.feature.setting.general.SettingDeviceWifiActivity
import com.elneren.shomecam.widget.showToast
import com.elneren.view.BottomGridDialog
import com.elneren.view.BottomSelectDialog
import com.elneren.view.FeedRecordListDialog
import com.elneren.view.ItemClickListener
import com.elneren.view.MiddleRemindDialog
import com.elneren.view.SelectModel
import com.elneren.view.ZoomDragFrameLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@AndroidEntryPoint
class CameraLiveActivity : Hilt_CameraLiveActivity<CameraLiveViewModel, ActCameraLiveBinding>() {
    /**
     * Holds the grid dialog last shown by clickMore; it is assigned nowhere else.
     */
    private lateinit var btnDialog: BottomGridDialog
    private lateinit var adapter: FeaturesAdapter
    /**
     * Camera id from the "cameraid" extra, or an empty string if the extra is missing; every
     * screen opened from here gets it under the same key.
     */
    lateinit var did: String

    // 播放流畅度 画面大小
    private lateinit var resolutions: List<SelectModel>
    /**
     * Recreated on each clickResControl call, and its item listener dismisses it.
     */
    private lateinit var bottomSelectResDialog: BottomSelectDialog

    override fun getLayoutRes(): Int {
        return R.layout.act_camera_live
    }

    /**
     * did is assigned before super.onCreate, so it is already set for anything the base class runs
     * during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //保持设备唤醒
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        // Created here and released in onDestroy.
        sound = MediaActionSound()
        mBinding.vm = mViewModel
        mBinding.act = this@CameraLiveActivity
        mBinding.dm = mViewModel.deviceRepository
        mViewModel.initDeviceStatus(did)
        mBinding.lottieSpeaking.setAnimation("speaking.json")
        mBinding.lottieSpeaking.loop(true)
        adapter = FeaturesAdapter()
        // Only the cloud and card playback types act; other feature types do nothing on click.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.items[position].type) {
                FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK -> {
                    clickCloudPlayback()
                }

                FeatureType.FEATURE_TYPE_CARD_PLAYBACK -> {
                    mViewModel.clickSdPlayback()
                }
            }
        }
        mBinding.rvFeatures.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvFeatures.adapter = adapter
        // Restores the last big-picture layout, default 0; clickVideo and swapLive write the same
        // key.
        whichIsBig = mViewModel.preferencesUtils.getInt("whichIsBig", 0)
        // The ids 0 and 1 match the positions passed to clickResSize and the resSize value used as
        // the selection.
        resolutions =
            listOf<SelectModel>(
                SelectModel(0, getString(R.string.size_chao_qing)),
                SelectModel(1, getString(R.string.size_gao_qing))
            )//设置可选项
        // Must run before clickBack can show anything, because clickBack checks that remindDialog
        // is initialized.
        initExitDialog()
    }

    /**
     * 点击打开云存回放
     */
    fun clickCloudPlayback() {
        // The result is not returned here; it arrives through initCloudStorageResult, which
        // initObserve observes.
        lifecycleScope.launch(Dispatchers.IO) {
            // 获取云存状态信息
            mViewModel.getCloudStorageInfo(did)
        }
    }

    /**
     * Rechecked on every resume, so a permission granted in system settings is seen on return.
     */
    override fun onResume() {
        super.onResume()
        // 判断APP录音权限
        mViewModel.haveRecordPermission =
            permissionUtil.checkPermissions(permissionUtil.recordPermissions)
    }

    /**
     * super is not called, so back never finishes the activity directly; clickBack either blocks
     * or asks for confirmation.
     */
    override fun onBackPressed() {
        clickBack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flag follows the orientation actually applied, not the one requested. fullScreen()
        // only requests a rotation and this callback updates the flag afterwards; on Android it
        // runs only when the activity handles orientation changes itself.
        mViewModel.fullScreen.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        mViewModel.showAndAutoHideMiddleControllers()
    }

    /**
     * 点击返回
     */
    fun clickBack() {
        // While a video is recording, leaving is blocked and only a toast is shown.
        if (mViewModel.isTakeVideo.get() == true) {
            showToast(R.string.ptz_takevideo_show)
            return
        }
        // The isAdded check stops repeated back presses from adding the same dialog fragment
        // twice.
        if (::remindDialog.isInitialized && !remindDialog.isAdded) {
            remindDialog.show(
                supportFragmentManager,
                "MiddleRemindDialog"
            )
        }
    }


    /**
     * 点击全屏
     */
    fun fullScreen() {
        // Requests the opposite orientation to the current flag: portrait when full screen,
        // landscape otherwise.
        if (mViewModel.fullScreen.get() == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * 退出页面后断开各种连接
     */
    fun releaseAll() {
        // Audio is stopped only while playing; talk and live are released in every case. The
        // lifecycle collector calls this when the activity leaves STARTED.
        if (mViewModel.isAudio.get() == true) {
            mViewModel.stopAudio()
        }
        mViewModel.releaseTalk()
        mViewModel.closeLive()
    }


    /**
     * 点击设置
     */
    fun clickSetting() {
        if (mViewModel.isTakeVideo.get() == true) {
            showToast(R.string.ptz_takevideo_show)
            return
        }
        val intent = Intent(this, SettingActivity::class.java)
        intent.putExtra("cameraid", did)
        startActivity(intent)
    }

    /**
     * 点击设置画面大小
     */
    fun clickResControl() {
        // A null resSize falls back to the first option.
        val selectRes = this.mViewModel.resSize.get() ?: 0
        val itemClickListener =
            ItemClickListener { position, _ ->
                mViewModel.clickResSize(position)
                bottomSelectResDialog.dismiss()
            }
        bottomSelectResDialog =
            BottomSelectDialog(resolutions, selectRes, itemClickListener)

        bottomSelectResDialog.show(
            supportFragmentManager,
            "BottomSheetDialog"
        );

    }

    /**
     * 处理声音数据回调
     */

    fun callBackAudioData(audioData: AudioData) {
        // PCM frames are queued only while the player is running and both the player and buffer
        // exist, so frames that arrive earlier are dropped. AAC frames are ignored.
        when (audioData.type) {
            AudioType.PCM -> {
                val audioPlayer = mViewModel.pcmAudioPlayer ?: return
                val customBuffer = mViewModel.customBuffer ?: return
                if (!audioPlayer.isAudioPlaying()) {
                    return
                }
                // Wraps each PCM chunk with a head whose length is the byte count of the chunk and
                // whose start code is a fixed constant.
                val head: CustomBufferHead = CustomBufferHead()
                head.length = audioData.data.size
                head.startcode = 0x00ff00ff
                val bufData: CustomBufferData = CustomBufferData()
                bufData.head = head
                bufData.data = audioData.data
                customBuffer.addData(bufData)
            }

            AudioType.AAC -> {
            }
        }
    }

    /**
     * Routes stream 0 by layout: with whichIsBig 0 it fills the primary slot (mBmp, ivVideo) and
     * with 1 the secondary slot (mBmp2, ivVideo2); with 2 it is neither stored nor shown. The
     * bitmap and its size are stored even when the views are hidden, so snapshots still work.
     */
    private fun handleVideoStream1(bp: Bitmap, currentWhichIsBig: Int) {
        when (currentWhichIsBig) {
            0 -> {
                mViewModel.mBmp = bp
                mViewModel.nVideoHeight = bp.height
                mViewModel.nVideoWidth = bp.width
                if (mBinding.ivVideo.visibility == View.VISIBLE) {
                    mBinding.ivVideo.setImageBitmap(bp)
                }
                if (mBinding.ivVideoFull.visibility == View.VISIBLE) {
                    mBinding.ivVideoFull.setImageBitmap(bp)
                }
            }

            1 -> {
                mViewModel.mBmp2 = bp
                mViewModel.nVideoHeight2 = bp.height
                mViewModel.nVideoWidth2 = bp.width
                if (mBinding.ivVideo2.visibility == View.VISIBLE) {
                    mBinding.ivVideo2.setImageBitmap(bp)
                }
                if (mBinding.ivVideo2Full.visibility == View.VISIBLE) {
                    mBinding.ivVideo2Full.setImageBitmap(bp)
                }
            }

        }
    }

    /**
     * Stream 1 takes the secondary slot with layout 0 or 2 and the primary slot with 1. For
     * example, with layout 2 stream 1 is secondary while stream 2 is primary.
     */
    private fun handleVideoStream2(bp: Bitmap, currentWhichIsBig: Int) {
        when (currentWhichIsBig) {
            0 -> {
                mViewModel.mBmp2 = bp
                mViewModel.nVideoHeight2 = bp.height
                mViewModel.nVideoWidth2 = bp.width

                if (mBinding.ivVideo2.visibility == View.VISIBLE) {
                    mBinding.ivVideo2.setImageBitmap(bp)
                }
                if (mBinding.ivVideo2Full.visibility == View.VISIBLE) {
                    mBinding.ivVideo2Full.setImageBitmap(bp)
                }
            }

            1 -> {
                mViewModel.mBmp = bp
                mViewModel.nVideoHeight = bp.height
                mViewModel.nVideoWidth = bp.width
                if (mBinding.ivVideo.visibility == View.VISIBLE) {
                    mBinding.ivVideo.setImageBitmap(bp)
                }
                if (mBinding.ivVideoFull.visibility == View.VISIBLE) {
                    mBinding.ivVideoFull.setImageBitmap(bp)
                }
            }

            2 -> {
                mViewModel.mBmp2 = bp
                mViewModel.nVideoHeight2 = bp.height
                mViewModel.nVideoWidth2 = bp.width
                if (mBinding.ivVideo2.visibility == View.VISIBLE) {
                    mBinding.ivVideo2.setImageBitmap(bp)
                }
                if (mBinding.ivVideo2Full.visibility == View.VISIBLE) {
                    mBinding.ivVideo2Full.setImageBitmap(bp)
                }
            }
        }
    }

    /**
     * Stream 2 keeps its own third slot with layout 0 or 1 and takes the primary slot with layout
     * 2, which leaves stream 0 unshown.
     */
    private fun handleVideoStream3(bp: Bitmap, currentWhichIsBig: Int) {
        when (currentWhichIsBig) {
            0, 1 -> {
                mViewModel.mBmp3 = bp
                mViewModel.nVideoHeight3 = bp.height
                mViewModel.nVideoWidth3 = bp.width
                if (mBinding.ivVideo3Full.visibility == View.VISIBLE) {
                    mBinding.ivVideo3Full.setImageBitmap(bp)
                }
            }

            2 -> {
                mViewModel.mBmp = bp
                mViewModel.nVideoHeight = bp.height
                mViewModel.nVideoWidth = bp.width
                if (mBinding.ivVideo.visibility == View.VISIBLE) {
                    mBinding.ivVideo.setImageBitmap(bp)
                }
                if (mBinding.ivVideoFull.visibility == View.VISIBLE) {
                    mBinding.ivVideoFull.setImageBitmap(bp)
                }
            }
        }
    }

    /**
     * 展示拍照音效的声音
     */
    lateinit var sound: MediaActionSound

    /**
     * Layout selector, 0 to 2. Video collectors read it for each frame, and clickVideo and
     * swapLive change it under bitmapMutex, so a change takes effect from the next frame.
     */
    private var whichIsBig = 0

    /**
     * 点击拍照
     */
    fun clickTakePhoto() {
        // The shutter sound runs as its own coroutine on lifecycleScope, so saving does not wait
        // for it. Each frame is copied while bitmapMutex is held, so the copy never overlaps
        // updateVideoUI. A null config falls back to ARGB_8888. Only the primary and secondary
        // bitmaps are saved, as indices 0 and 1.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async { sound.play(MediaActionSound.SHUTTER_CLICK) }
            mViewModel.mBmp?.let {
                val targetBitmap = bitmapMutex.withLock {
                    it.copy(it.config ?: Bitmap.Config.ARGB_8888, true)
                }
                mViewModel.savePicToSDCard(0, targetBitmap)
            }
            mViewModel.mBmp2?.let {
                val targetBitmap = bitmapMutex.withLock {
                    it.copy(it.config ?: Bitmap.Config.ARGB_8888, true)
                }
                mViewModel.savePicToSDCard(1, targetBitmap)
            }
        }
    }

    fun clickRecord() {
        mViewModel.clickPhoneRecord()
    }

    /**
     * Opens the Wi-Fi settings screen for this camera.
     */
    fun clickConfigWifi() {
        val intent = Intent()
        intent.putExtra("cameraid", did)
        intent.setClass(this, SettingDeviceWifiActivity::class.java)
        startActivity(intent)
    }

    /**
     * 0为 双画面不放大
     * 1为 双画面1放大
     * 2为 双画面2放大
     */
    fun clickVideo(which: Int) {
        // Toggles the enlarged picture: which 1 moves 0 or 2 to 1 and 1 back to 0, and any other
        // value moves 0 or 1 to 2 and 2 back to 0. For example, starting at 1, clickVideo(2) gives
        // 2 and clickVideo(2) again gives 0. The result is saved to preferences.
        lifecycleScope.launch(Dispatchers.IO) {
            bitmapMutex.withLock {
                whichIsBig = if (which == 1) {
                    when (whichIsBig) {
                        0, 2 -> 1
                        else -> 0
                    }
                } else {
                    when (whichIsBig) {
                        0, 1 -> 2
                        else -> 0
                    }
                }
                mViewModel.preferencesUtils.putInt("whichIsBig", whichIsBig)
            }
        }
    }

    /**
     * Position 0 swaps layouts 0 and 1, and any other position swaps 1 and 2; the remaining state
     * stays unchanged. For example, at layout 2 a click on position 0 keeps 2.
     */
    fun swapLive(clickPosition: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            bitmapMutex.withLock {
                whichIsBig = if (clickPosition == 0) {// 点击的第一个
                    when (whichIsBig) {
                        0 -> 1
                        1 -> 0
                        else -> whichIsBig
                    }
                } else {
                    when (whichIsBig) {
                        1 -> 2
                        2 -> 1
                        else -> whichIsBig
                    }
                }
                mViewModel.preferencesUtils.putInt("whichIsBig", whichIsBig)
            }
        }
    }

    /**
     * 点击展示喂食计划
     */
    fun clickShowFeedPlan() {
        val intent = Intent(this, FeedPlanListActivity::class.java)
        intent.putExtra("cameraid", did)
        startActivity(intent)
    }

    private companion object {
        /**
         * 1000 / 12L is integer division, so the interval is 83 ms.
         */
        const val FRAME_INTERVAL_MS = 1000 / 12L // 帧间隔（毫秒）
        const val TARGET_FPS = 12 // 目标帧率12
    }

    /**
     * The four helper collectors are started first, then the LiveData observers; each observer
     * acts only on a non-null contentIfNotHandled.
     */
    override fun initObserve() {
        observeLifecycleEvents()
        observeAudioStream()
        observeVideoStreams()
        observeDeviceStatus()
        mViewModel.featuresLD.observe(this@CameraLiveActivity) {
            it.contentIfNotHandled?.let { it1 -> adapter.submitList(it1) }
        }
        mViewModel.requestPermission.observe(this@CameraLiveActivity) {
            // Only the value 0 triggers a permission check and request, and the flag stores the
            // outcome.
            if (it == 0) {
                mViewModel.haveRecordPermission =
                    permissionUtil.checkAndRequestPermissions(permissionUtil.recordPermissions)
            }
        }
        mViewModel.saveSnapshotResult.observe(this@CameraLiveActivity) {
            it.contentIfNotHandled?.let { result ->
                Toast.makeText(
                    this,
                    if (result) getString(R.string.ptz_takepic_ok) else getString(R.string.ptz_takepic_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Commands 1 to 4 pick the up, down, left and right highlight, and any other value
        // restores the plain pad background.
        mViewModel.pressPtz.observe(this@CameraLiveActivity) { event ->
            event.contentIfNotHandled?.let { ptzCmd ->
                val newBgId = when (ptzCmd) {
                    1 -> R.drawable.n_ptz_bg_up
                    2 -> R.drawable.n_ptz_bg_down
                    3 -> R.drawable.n_ptz_bg_left
                    4 -> R.drawable.n_ptz_bg_right
                    else -> R.drawable.ptz_bg
                }
                findViewById<ConstraintLayout>(R.id.fl_bg).setBackgroundResource(newBgId)
            }
        }

        // The speaking animation is shown and played while talk is pressed, then hidden and
        // cancelled.
        mViewModel.pressTalk.observe(this) {
            it.contentIfNotHandled?.let { isPressTalk ->
                mViewModel.logManager.logD("pressTalk result: $isPressTalk")
                if (isPressTalk) {
                    mBinding.clLottie.visibility = View.VISIBLE
                    mBinding.lottieSpeaking.playAnimation()
                } else {
                    mBinding.clLottie.visibility = View.GONE
                    mBinding.lottieSpeaking.cancelAnimation()
                }
            }
        }

        mViewModel.goodDaysExpire.observe(this) {
            it.contentIfNotHandled
        }
        // The pair holds the camera id and a ready flag, and playback opens only when the flag is
        // true.
        mViewModel.sdAlready.observe(this@CameraLiveActivity) {
            it.contentIfNotHandled?.let { sdStatus ->
                if (sdStatus.second) {
                    val intent = Intent(
                        this@CameraLiveActivity,
                        PlayBackActivity::class.java
                    )
                    intent.putExtra("cameraid", sdStatus.first)
                    startActivity(intent)
                }
            }
        }
        // Both outcomes open playback with the same id; a failure adds a network error toast
        // first.
        mViewModel.initCloudStorageResult.observe(this@CameraLiveActivity) {
            it?.contentIfNotHandled?.let { sdStatus ->
                if (sdStatus.second) {
                    val intent = Intent(
                        this@CameraLiveActivity,
                        PlayBackActivity::class.java
                    )
                    intent.putExtra("cameraid", sdStatus.first)
                    startActivity(intent)
                } else {
                    R.string.error_network.showToast(this@CameraLiveActivity)
                    val intent = Intent(
                        this@CameraLiveActivity,
                        PlayBackActivity::class.java
                    )
                    intent.putExtra("cameraid", sdStatus.first)
                    startActivity(intent)
                }
            }
        }
        // Each delivered record list opens a new dialog.
        mViewModel.feedRecords.observe(this@CameraLiveActivity) {
            it?.contentIfNotHandled?.let { feedInfos ->
                FeedRecordListDialog(feedInfos).show(supportFragmentManager, "feedRecordListDialog")
            }
        }
    }

    /**
     * Collection restarts each time the activity reaches STARTED. A null flow collects nothing,
     * and an exception is logged and ends collection until the next start. callBackAudioData
     * therefore runs on an IO thread.
     */
    private fun observeAudioStream() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    mViewModel.deviceRepository.getAudioDataFlow(mViewModel.did)?.collect {
                        callBackAudioData(it)
                    }
                } catch (e: Exception) {
                    mViewModel.logManager.logE("error: ${e.message}")
                }
            }
        }
    }

    /**
     * Each STARTED pass registers the zoom-tap callback, resets the status and checks whether the
     * device is online; if it is offline the page is left and the pass ends without preparing
     * video.
     */
    private fun observeLifecycleEvents() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ZoomDragFrameLayout.setZoomDragFrameInterface { mViewModel.clickShowControls() }
                mViewModel.showAndAutoHideMiddleControllers()
                mViewModel.resetDeviceStatus()
                if (!mViewModel.checkDeviceIsOnline()) {
                    gotoFirstPage()
                    showToast(getString(R.string.device_status_offline))
                    return@repeatOnLifecycle
                }
                // 初始化视频相关资源
                mViewModel.initVideoResource()
                // 刷新设备信息
                mViewModel.refreshDeviceModels()
                try {
                    // Suspends until the lifecycle drops below STARTED, which cancels this block
                    // and runs the finally step.
                    awaitCancellation()
                } finally {
                    // NonCancellable lets the release steps finish even though the surrounding
                    // coroutine is already cancelled.
                    withContext(NonCancellable) {
                        releaseAll()
                    }
                }
            }
        }
    }


    /**
     * Starts one collector per stream, and the list index becomes the stream index used by
     * updateVideoUI. If getVideoDataFlows throws DeviceException, it is logged and no stream is
     * collected.
     */
    private fun observeVideoStreams() {
        try {
            mViewModel.deviceRepository.getVideoDataFlows(did).forEachIndexed { index, flow ->
                mViewModel.viewModelScope.launch(Dispatchers.Main) {
                    // repeatOnLifecycle is bound to this activity, so frames are only collected
                    // between onStart and onStop even though the coroutine runs in the view model
                    // scope. Frames are collected on the main thread, which alone may touch the
                    // ImageViews.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // collectLatest cancels the handling of a frame that is still waiting for
                        // bitmapMutex when a newer frame arrives, so slow frames are skipped
                        // rather than queued.
                        flow.collectLatest {
                            updateVideoUI(it, index, whichIsBig)
                        }
                    }
                }
            }
        } catch (e: DeviceException) {
            mViewModel.logManager.logE("${e.message} by did： $did")
        }
    }

    /**
     * Serialises frame dispatch, layout changes and snapshot copies.
     */
    private val bitmapMutex = Mutex()
    suspend fun updateVideoUI(bitmap: Bitmap, streamIndex: Int, currentWhichIsBig: Int) {
        bitmapMutex.withLock {
            // The first frame hides the loading indicator; the check avoids setting it again on
            // every frame.
            if (mViewModel.showLoadingVideoProgress.get() == true) mViewModel.showLoadingVideoProgress.set(
                false
            )
            // Stream indices above 2 are ignored.
            when (streamIndex) {
                0 -> handleVideoStream1(bitmap, currentWhichIsBig)
                1 -> handleVideoStream2(bitmap, currentWhichIsBig)
                2 -> handleVideoStream3(bitmap, currentWhichIsBig)
            }
        }
    }

    /**
     * Collects on the main dispatcher. Events for other devices are ignored, and any status other
     * than online for this camera leaves the page.
     */
    private fun observeDeviceStatus() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.deviceRepository.deviceStatusFlow.collectLatest { (deviceId, statusModel) ->
                    if (deviceId == did && statusModel.status != DevicePPPPStatus.DEVICE_PPPP_STATUS_ONLINE) {
                        showToast(getString(R.string.device_status_offline))
                        gotoFirstPage()
                    }
                }
            }
        }
    }

    /**
     * Built once in initExitDialog and reused by every clickBack.
     */
    private lateinit var remindDialog: MiddleRemindDialog

    private fun initExitDialog() {
        remindDialog = MiddleRemindDialog().setTitle(getString(R.string.tip_reminder))
            .setContent(getString(R.string.dialog_exit_play_tips))
            .setConfirmText(getString(R.string.str_ok))
            .setConfirmAction(View.OnClickListener {
                // The dialog is dismissed before navigation, so it is not left attached while the
                // page changes.
                remindDialog.dismiss()
                gotoFirstPage()
            }).setCancelText(getString(R.string.str_cancel)).setCancelAction {
                remindDialog.dismiss()
            }
    }

    /**
     * Holds a dialog reference that other code sets and reads through the two accessors below.
     */
    private var fakeTfDialog: MiddleRemindDialog? = null

    fun getFakeTfDialog(): MiddleRemindDialog? {
        return fakeTfDialog
    }

    fun setFakeTfDialog(fakeTfDialog: MiddleRemindDialog?) {
        this.fakeTfDialog = fakeTfDialog
    }

    /**
     * 点击更多
     */
    fun clickMore() {
        // A new dialog is built on each call. The position indexes btnViewModels, so that list
        // must not change while the dialog is open, and types without a branch do nothing.
        val bottomGridDialog = BottomGridDialog.newInstance(
            mViewModel.btnViewModels
        ) { _, _, position ->
            when (mViewModel.btnViewModels[position].btnType) {
                MoreBtnType.MORE_BTN_TYPE_RECORD -> {
                    this@CameraLiveActivity.clickRecord()
                }

                MoreBtnType.MORE_BTN_TYPE_VERTICAL -> {
                    mViewModel.verticalFlip()
                }

                MoreBtnType.MORE_BTN_TYPE_HORIZONTAL -> {
                    mViewModel.horizontalFlip()
                }

                MoreBtnType.MORE_BTN_TYPE_HUM_TRACK -> {
                    mViewModel.switchHumTrackStatus()
                }

                MoreBtnType.MORE_BTN_TYPE_HUM_FRAME -> {
                    mViewModel.switchHumFrameStatus()
                }

                MoreBtnType.MORE_BTN_TYPE_NIGHT_VIEW -> {
                    mViewModel.switchNightView()
                }

                MoreBtnType.MORE_BTN_TYPE_WHITE_LIGHT -> {
                    mViewModel.switchWhiteLight()
                }

            }
        }
        btnDialog = bottomGridDialog
        bottomGridDialog.show(supportFragmentManager, "btnDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the MediaActionSound created in onCreate.
        sound.release()
    }
}
