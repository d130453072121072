/*
 * Plays a local video file, whose path arrives in the launching intent, in an IjkVideoView and
 * keeps a seek bar in step with playback. onCreate reads the path and finds the views, and
 * findSHIXView configures the player through initVideoView and applyOptionsToVideoView. onCreate
 * then starts a background thread that copies the play position to the seek bar every 100 ms.
 * onStop stores the position in resumePosition and releases the player, and onResume sets the path
 * again, seeks back and restarts unless the user had paused. The observables isFullscreen,
 * isShowBottom and isPausing carry UI state to the bound layout, which calls the public click
 * methods.
 */
package com.elneren.shomecam.feature.album.downloadvideo

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField

import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActivityFilesplayBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import tv.danmaku.ijk.media.widget.IjkMpOptions
import tv.danmaku.ijk.media.widget.IjkVideoView
import tv.danmaku.ijk.media.widget.IjkVideoView.IVideoView

@AndroidEntryPoint
class FilesPlayActivity : Hilt_FilesPlayActivity<FilesPlayViewModel, ActivityFilesplayBinding>() {
    override fun getLayoutRes() = R.layout.activity_filesplay

    companion object {
        /**
         * Kept in the companion object, so one listener is shared by every instance of this
         * activity and stays set after an instance is destroyed, until it is replaced or cleared
         * with null.
         */
        private var deleInterface: DeleDetInterface? = null

        fun setDeleDetInterface(newui: DeleDetInterface?) {
            deleInterface = newui
        }
    }

    private var mVideoPath: String? = null
    private lateinit var mVideoView: IjkVideoView
    private val MSG_BAT = 1000
    private val VIDEO_VIEW_RENDER = 2
    private val VIDEO_VIEW_ASPECT = 4
    private val RECONNECT_INTERVAL = 500
    private var isPFlag = false
    private var isOpenD = true
    private var batValue = 1000
    private var strFilePath: String = ""
    private var fileName: String? = null
    private var isLeftEr = false
    private var tv_head: TextView? = null
    private var tv_video: TextView? = null
    private var tv_er: TextView? = null
    private var im_er: ImageView? = null
    private var im_video: ImageView? = null
    private var fr_play: ConstraintLayout? = null

    val isFullscreen = ObservableField(false)
    val isShowBottom = ObservableField(true)
    val isPausing = ObservableField(false)

    /**
     * onStop removes every pending message and callback on this handler before it releases the
     * player.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_BAT -> {

                }
            }
        }
    }

    /**
     * Sets the seek bar range to the player's duration and enables dragging. The delayed thread in
     * onCreate does the same, so progress.max holds whichever value was written last.
     */
    private val mPlayerPreparedListener = IVideoView.OnPreparedListener {
        videoLength = mVideoView.duration
        progress.max = videoLength
        progress.isEnabled = true
    }
    private val mPlayerErrorListener =
        IVideoView.OnErrorListener { _, _, _ ->
            showToast(R.string.album_file_missing)
            // Returning true reports the error as handled after the toast is shown.
            true
        }

    private val mReceivedRtcpSrDataListener =
        IVideoView.OnReceivedRtcpSrDataListener { _, _ -> }

    private var fakePhotoWidth = -1
    private var fakePhotoHeight = -1
    private var fakeVideoWidth = -1
    private var fakeVideoHeight = -1
    private var fakeWidth = -1
    private var fakeHeight = -1
    /**
     * Byte 0 is a type tag, and each size that follows is two bytes, high byte first, with the low
     * byte masked to 0..255. For example, tag 0x01 followed by 0x02, 0x80, 0x01, 0xE0 gives
     * fakeWidth 2 shl 8 or 0x80 = 640 and fakeHeight 1 shl 8 or 0xE0 = 480.
     */
    private val mReceivedDataListener = IVideoView.OnReceivedDataListener { _, byteBuffer ->
        when (byteBuffer[0].toInt()) {
            0x01 -> {
                fakeWidth = byteBuffer[1].toInt() shl 8 or (byteBuffer[2].toInt() and 0xFF)
                fakeHeight = byteBuffer[3].toInt() shl 8 or (byteBuffer[4].toInt() and 0xFF)
            }
            // Tag 0x02 carries two size pairs, photo in bytes 1 to 4 and video in bytes 5 to 8, so
            // the buffer must hold at least 9 bytes.
            0x02 -> {
                fakePhotoWidth = byteBuffer[1].toInt() shl 8 or (byteBuffer[2].toInt() and 0xFF)
                fakePhotoHeight = byteBuffer[3].toInt() shl 8 or (byteBuffer[4].toInt() and 0xFF)
                fakeVideoWidth = byteBuffer[5].toInt() shl 8 or (byteBuffer[6].toInt() and 0xFF)
                fakeVideoHeight = byteBuffer[7].toInt() shl 8 or (byteBuffer[8].toInt() and 0xFF)
            }
        }
    }

    private var recording = false
    private val mTookPictureListener =
        IVideoView.OnTookPictureListener { _, _, _ -> }

    private val mRecordVideoListener =
        IVideoView.OnRecordVideoListener { _, _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        // A missing extra becomes an empty string rather than null, and findSHIXView copies this
        // value into mVideoPath.
        strFilePath = intent.getStringExtra("strFilePath") ?: ""
        fileName = intent.getStringExtra("fileName")

        findSHIXView()

        // 初始化进度条线程
        seekThread = Thread(SeekThread())
        // videoLength here is the value read in findSHIXView, right after the path was set.
        Log.e("length", "pp:$videoLength")
        seekThread.start()
        // 延迟获取视频长度
        Thread {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            runOnUiThread {
                videoLength = mVideoView.duration
                progress.max = videoLength
                progress.isEnabled = true
            }
        }.start()
    }

    /**
     * Only requests the rotation. isFullscreen is set afterwards in onConfigurationChanged from
     * the orientation that results.
     */
    fun clickFullscreen() {
        if (isFullscreen.get()!!) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun findSHIXView() {
        fr_play = findViewById<ConstraintLayout>(R.id.fr_play)
        mVideoView = findViewById<IjkVideoView>(R.id.mVideoView)

        // 动态设置视频高度为屏幕宽度（正方形）
        val screenWidth = resources.displayMetrics.widthPixels
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            screenWidth
        )
        layoutParams.gravity = Gravity.CENTER
        mVideoView.layoutParams = layoutParams

        progress = findViewById<SeekBar>(R.id.progress)
        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Records every change, including those SeekThread makes, because fromUser is ignored.
            // seekPosition therefore follows playback when the user is not dragging.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekPosition = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止拖动时跳转到所选播放位置
                if (mVideoView.isPlaying() && seekPosition <= videoLength && seekPosition >= 0) {
                    mVideoView.seekTo(seekPosition)
                }
            }
        })
        mVideoPath = strFilePath
        // finish() does not return from this method, so the duration line below still runs.
        if (!initVideoView(mVideoView, mVideoPath)) {
            Log.e("TAG", "SHIXTOOL initVideoView fail")
            finish()
        }

        videoLength = mVideoView.duration

    }

    fun showControlBtn() {
        val showBool = isShowBottom.get()
        // A null value becomes false, which hides the controls.
        isShowBottom.set(showBool?.not() ?: false)
    }

    /**
     * isPausing also decides whether onResume restarts playback after the activity returns to the
     * foreground.
     */
    fun pauseOrReplayVideo() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause()
            isPausing.set(true)
        } else {
            mVideoView.start()
            isPausing.set(false)
        }
    }

    fun clickBack() {
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape counts as fullscreen, and any other orientation clears it.
        isFullscreen.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    private fun checkPermission(context: Context, permission: String): Boolean {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The positive button opens this app's system settings page and closes the activity, and the
     * negative button only dismisses the dialog.
     */
    private fun showOpenSettingsAlertDialog(title: String, message: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setNegativeButton(android.R.string.no, null)
            .setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                openSettings()
                finish()
            }.show()
    }

    private fun openSettings() {
        val context = applicationContext
        // Started from the application context instead of the activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK for the launch.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Returns false only for a null view or a null path, and returns true once the source is set.
     * The render, aspect, listeners and options are all applied before setVideoPath is called.
     */
    private fun initVideoView(videoView: IjkVideoView?, videoPath: String?): Boolean {
        if (videoView == null) return false
        // init player
        videoView.setRender(VIDEO_VIEW_RENDER)
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT)
        videoView.setOnPreparedListener(mPlayerPreparedListener)
        videoView.setOnErrorListener(mPlayerErrorListener)
        videoView.setOnReceivedRtcpSrDataListener(mReceivedRtcpSrDataListener)
        videoView.setOnReceivedDataListener(mReceivedDataListener)
        videoView.setOnTookPictureListener(mTookPictureListener)
        videoView.setOnRecordVideoListener(mRecordVideoListener)
        applyOptionsToVideoView(videoView)
        if (null != videoPath) {
            videoView.setVideoPath(videoPath)
        } else {
            Log.e("", "SHIXTOOL Null Data Source\n")
            return false
        }
        return true
    }

    private fun applyOptionsToVideoView(videoView: IjkVideoView) {
        // Builds a fresh option set from the defaults on every call and hands it to the view in
        // one setOptions call at the end.
        val options = IjkMpOptions.defaultOptions()
        //(1)关闭MediaCodec
        options.setPlayerOption("mediacodec", 0L)
        //(2)读取超时
        options.setPlayerOption("readtimeout", 5000000L) //5秒超时
        //(3)首选图像类型
        options.setPlayerOption("preferred-image-type", 0L)
        //(4)图像质量下限
        options.setPlayerOption("image-quality-min", 2L)
        //(5)图像质量上限
        options.setPlayerOption("image-quality-max", 20L)
        //(6)首选视频类型
        options.setPlayerOption("preferred-video-type", 2L)
        //(7)视频需要转码
        options.setPlayerOption("video-need-transcoding", 1L)
        //(8)mjpeg像素格式
        options.setPlayerOption("mjpeg-pix-fmt", 1L)
        //(9)视频质量下限
        options.setPlayerOption("video-quality-min", 2L)
        //(10)视频质量上限
        options.setPlayerOption("video-quality-max", 20L)
        //(11)x264 编码参数
        options.setPlayerOption("x264-option-preset", 0L)
        //(12)x264 编码参数
        options.setPlayerOption("x264-option-tune", 5L)
        //(13)x264 编码参数
        options.setPlayerOption("x264-option-profile", 1L)
        //(14)x264 编码参数
        options.setPlayerOption("x264-params", "crf=23")
        //(15) 录像时丢帧
        options.setPlayerOption("auto-drop-record-frame", 3L)
        //(16) 错误检测模式
        options.setCodecOption("err_detect", "explode")
        videoView.setOptions(options)
    }

    /**
     * videoLength and seekPosition share the player's position units, which are also the seek
     * bar's units.
     */
    private var videoLength = 0
    private var seekPosition = 0
    /**
     * Written in onStop and read in onResume. A value of 0 means playback starts from the
     * beginning.
     */
    private var resumePosition = 0
    var strVideoName = ""

    /**
     * 截取当前画面，保存为视频封面图片
     */
    private fun saveVideoHead(streamId: String?) {
        // Names of 5 characters or fewer are skipped. For example, "clip1.mp4" gives the name
        // "IMG_clip1", which is saved as a 640 by 480 capture from a new thread into the folder
        // below.
        if (streamId == null || streamId.length <= 5) return
        strVideoName = "IMG_" + streamId.replace(".mp4", "")
        Thread {
            val file =
                File(Environment.getExternalStorageDirectory(), "YZ365/videohead/ALLFile")
            if (!file.exists()) file.mkdirs()
            val strFilePath = file.path
            try {
                mVideoView.takePicture(strFilePath, strVideoName, 640, 480, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * seekBar线程，负责更新进度条
     */
    private lateinit var seekThread: Thread

    /**
     * Writes progress.progress from this background thread and reads the player state on each
     * pass. The loop ends when onDestroy interrupts the thread.
     */
    inner class SeekThread : Runnable {
        override fun run() {
            while (!Thread.currentThread().isInterrupted) {
                if (mVideoView.isPlaying()) {
                    progress.progress = mVideoView.currentPosition
                }
                try {
                    // The progress bar is refreshed every 100 ms while playing; while paused the
                    // thread waits as long between looks.
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    // An interrupt during sleep clears the interrupted flag, so returning here is
                    // what ends the loop, since the while check would not see the flag.
                    return
                }
            }
        }
    }

    private lateinit var progress: SeekBar
    /**
     * The pattern gives minute precision with underscores in the time part, and it uses the
     * device's default locale and time zone.
     */
    private fun getStrDate(): String {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH_mm")
        return sdf.format(date)
    }

    override fun initObserve() {}
    /**
     * This also runs right after onCreate, so on first start the path is set a second time.
     * resumePosition is 0 then, so no seek happens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.logManager.logD("onResume - 重新初始化视频播放")
        try {
            mVideoView.setRender(VIDEO_VIEW_RENDER)
            mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT)
            mVideoView.setVideoPath(mVideoPath)
            if (resumePosition > 0) mVideoView.seekTo(resumePosition)
            if (isPausing.get() != true) mVideoView.start()
        } catch (e: Exception) {
            mViewModel.logManager.logE("onResume 初始化失败: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * The position is read first, while the player still holds it, and only then is playback
     * stopped and released. super.onStop runs last.
     */
    override fun onStop() {
        mViewModel.logManager.logD("onStop - 开始释放视频资源")
        // 停止Handler的所有延迟消息
        mHandler.removeCallbacksAndMessages(null)
        try {
            resumePosition = mVideoView.currentPosition
            mVideoView.stopPlayback()  // 停止播放
            mVideoView.release(true)   // 释放资源
            mVideoView.stopBackgroundPlay() // 停止后台播放（如果有）
        } catch (e: Exception) {
            mViewModel.logManager.logE("释放视频资源失败: ${e.message}")
            e.printStackTrace()
        }
        mViewModel.logManager.logD("onStop - 视频资源释放完成")
        super.onStop()
    }

    /**
     * Interrupting seekThread ends its loop. Each step is wrapped in its own try block, so a
     * failure in one step does not skip the next.
     */
    override fun onDestroy() {
        mViewModel.logManager.logD("onDestroy - 开始销毁")
        if (recording) {
            try {
                mVideoView.stopRecordVideo()
            } catch (e: Exception) {
                mViewModel.logManager.logE("停止录像失败: ${e.message}")
            }
        }
        try {
            seekThread.interrupt()  // 停止SeekBar更新线程
        } catch (e: Exception) {
            mViewModel.logManager.logE("停止SeekBar线程失败: ${e.message}")
        }
        mViewModel.logManager.logD("onDestroy - 销毁完成")
        super.onDestroy()
    }

    private fun recordVideo() {
    }

    private fun takePhoto(type: Int) {

    }

    /**
     * The callback type that setDeleDetInterface stores in the companion object.
     */
    interface DeleDetInterface {
        fun CallBackDelSet(strData: String?)
    }
}
