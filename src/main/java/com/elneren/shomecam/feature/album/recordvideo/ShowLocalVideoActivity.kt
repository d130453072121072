/*
 * Shows one local recording. onCreate reads the file path from the intent, shows the file's name
 * and last-modified time, and asks the view model to open it. initObserve collects the view
 * model's state flows while the screen is started. They drive the second frame's visibility, both
 * pictures, the play button and the clock and progress bar. The play button toggles between play
 * and pause, and onStop pauses unless the activity is only being recreated.
 */
package com.elneren.shomecam.feature.album.recordvideo

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActShowLocalVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Plays a recording made on the phone (one lens, or two one above the other; side by side when
 * the phone lies flat), with its length, the time played and a play/pause button.
 */
@AndroidEntryPoint
class ShowLocalVideoActivity : Hilt_ShowLocalVideoActivity<ShowLocalVideoViewModel, ActShowLocalVideoBinding>() {

    override fun getLayoutRes() = R.layout.act_show_local_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        // A missing extra becomes an empty path rather than null, so File and open always get a
        // string.
        val path = intent.getStringExtra(EXTRA_FILE_PATH).orEmpty()
        val file = File(path)
        mBinding.takevideoTitle.text = file.name
        mBinding.takevideoTime.text =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(file.lastModified()))
        mViewModel.open(path)
    }

    override fun initObserve() {
        lifecycleScope.launch {
            // The collectors are cancelled at stop and relaunched at start. Each StateFlow replays
            // its latest value, so the views catch up after returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { mViewModel.lensCount.collect { mBinding.framlay1.isVisible = it > 1 } }
                launch {
                    mViewModel.pictures[0].collect {
                        // Skips the initial null. The first real picture hides the loading
                        // spinner, and later frames leave it hidden.
                        if (it != null) {
                            mBinding.videoView.setImageBitmap(it)
                            mBinding.progressBar.isVisible = false
                        }
                    }
                }
                launch { mViewModel.pictures[1].collect { if (it != null) mBinding.videoView1.setImageBitmap(it) } }
                launch {
                    mViewModel.isPlaying.collect {
                        mBinding.imgPause.isVisible = !it
                        mBinding.btnPlay.setText(if (it) R.string.fileplay_stop else R.string.fileplay_start)
                    }
                }
                // Runs its block whenever either value changes, and collect {} only keeps it
                // running. For example, position 30000 and duration 120000 show "00:30", "02:00"
                // and scaleX 0.25.
                combine(mViewModel.positionMs, mViewModel.durationMs) { position, duration ->
                    mBinding.currenttime.text = clock(position)
                    mBinding.sumtime.text = clock(duration)
                    // Guarded for a zero duration, which would otherwise divide by zero and give
                    // NaN.
                    mBinding.progressBar1.scaleX = if (duration > 0) position.toFloat() / duration else 0f
                }.collect {}
            }
        }
        mViewModel.playOver.observe(this) {
            // The Event hands out its content once, so re-observing after recreation does not
            // repeat the toast.
            if (it.getContentIfNotHandled() != null) showToast(R.string.local_video_play_over)
        }
    }

    fun clickBack() {
        finish()
    }

    fun clickPlayBtn() {
        // Reads the current playing state and calls the opposite action.
        if (mViewModel.isPlaying.value) mViewModel.pause() else mViewModel.play()
    }

    override fun onStop() {
        // Turning the screen keeps playing; leaving the screen pauses.
        if (!isChangingConfigurations) mViewModel.pause()
        super.onStop()
    }

    /**
     * Minutes are not wrapped into hours. For example, 125000 ms gives 2 and 125 % 60 = 5, shown
     * as "02:05", and 3700000 ms gives "61:40". Locale.US keeps the digits ASCII.
     */
    private fun clock(ms: Int): String = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)

    companion object {
        // Intent key under which the caller passes the recording's absolute path.
        const val EXTRA_FILE_PATH = "filePath"
    }
}
