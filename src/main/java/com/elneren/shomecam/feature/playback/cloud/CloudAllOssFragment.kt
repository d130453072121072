/*
 * Binds its own CloudAllOssViewModel and the activity's PlayBackViewModel to the layout, then
 * works off the view model's repository. A new clip list fills the adapter and starts the first
 * clip, and two bitmap flows, one per lens, are painted while the view is at least STARTED. Row
 * taps, the date picker and the filter picker all call back into the view model, which plays a
 * clip or reloads the list. The first lens-1 frame of a clip still lacking a cover is saved off
 * the main thread. Playback closes on every pause, and the view model is cleaned up on destroy.
 */
package com.elneren.shomecam.feature.playback.cloud

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.string.StringAndDateUtil
import com.elneren.shomecam.databinding.ActivityCloudAllBinding
import com.elneren.shomecam.feature.playback.PlayBackViewModel
import com.elneren.view.BottomSelectDialog
import com.elneren.view.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Cloud tab of PlayBackActivity: the camera's cloud clips of one day and filter, the chosen
 * clip downloaded, decrypted and played, with pause, speed, seek and full screen, and the cloud
 * plan's reminder with its pay button.
 */
@AndroidEntryPoint
class CloudAllOssFragment : Hilt_CloudAllOssFragment() {
    private lateinit var mBinding: ActivityCloudAllBinding
    lateinit var mViewModel: CloudAllOssViewModel
    private lateinit var actViewModel: PlayBackViewModel
    private val videoAdapter = CloudVideoAdapter()
    /**
     * Each model's id equals its position, the index stored in currentFilterIndex: 0 all, 1
     * normal, 2 alarm.
     */
    private lateinit var videoTypeFilters: List<SelectModel>
    private var selectDateDialog: BottomSelectDialog? = null
    private var selectFilterTypeDialog: BottomSelectDialog? = null
    /**
     * Empty when the activity was started without a cameraid extra.
     */
    private var did = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActivityCloudAllBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it lives apart from the activity's PlayBackViewModel.
        mViewModel = ViewModelProvider(this)[CloudAllOssViewModel::class.java]
        // Shared with the activity, which sets the title, full screen and fake-TF state.
        actViewModel = ViewModelProvider(requireActivity())[PlayBackViewModel::class.java]
        // The application context keeps the view model free of references to the activity.
        mViewModel.appContext = requireContext().applicationContext
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.vm = mViewModel
        mBinding.actVm = actViewModel
        mBinding.frg = this
        did = requireActivity().intent.getStringExtra("cameraid") ?: ""

        videoTypeFilters = listOf(
            SelectModel(0, getString(R.string.play_back_time_type_all)),
            SelectModel(1, getString(R.string.play_back_time_type_normal)),
            SelectModel(2, getString(R.string.play_back_time_type_alame))
        )
        // The filter label starts on the first entry, all.
        mViewModel.currentFilterTypeOb.set(videoTypeFilters[0].content)
        initView()
        initObserve()
        mViewModel.initData(did)
        mViewModel.initDefaultData()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.closeCloudPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can arrive without onViewCreated having run, so cleanUp is called only if the
        // view model was created.
        if (::mViewModel.isInitialized) mViewModel.cleanUp()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        actViewModel.fullScreen.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    private fun initView() {
        mBinding.tvCurrentDay.isSelected = true
        mBinding.tvFiler.isSelected = true
        mBinding.rvCloudVideo.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvCloudVideo.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { _, _, position -> playItem(position) }
        mBinding.ivVideo.setOnClickListener { mViewModel.showAndAutoHideMiddleControllers() }
        mBinding.ivVideoFull.setOnClickListener { mViewModel.showAndAutoHideMiddleControllers() }
        mBinding.seekBarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is passed on because setting progress from currentProgress also lands
                // here, with fromUser false.
                mViewModel.onSeekBarChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun initObserve() {
        val cloudRepository = mViewModel.cloudRepository
        // getContentIfNotHandled returns null once consumed, so a recreated view does not resubmit
        // and replay an old list.
        cloudRepository.cloudVideos.observe(viewLifecycleOwner) { event ->
            val list = event.getContentIfNotHandled() ?: return@observe
            // A clip played here before keeps its cover beside the download.
            list.forEach { item ->
                val cover = File(cloudRepository.pathUtils.getCloudDownloadPath(did, item.fileName).replace(".h264", ".jpg"))
                // The cover sits beside the download with .h264 swapped for .jpg, e.g. clip1.h264
                // gives clip1.jpg; a row keeps its cover only if that file exists.
                if (cover.exists()) item.coverImageUrl.set(cover.path)
            }
            videoAdapter.submitList(list)
            mViewModel.emptyList.set(list.isEmpty())
            mViewModel.getShowLoading().postValue(false)
            // Auto-plays the newest list's first row, which also marks it selected.
            if (list.isNotEmpty()) playItem(0)
        }
        mViewModel.showLoading.observe(viewLifecycleOwner) { mViewModel.showLoadingVideoProgress.set(it == true) }
        mViewModel.showToast.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        mViewModel.saveCoverImg.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (path, index) -> videoAdapter.getItem(index)?.coverImageUrl?.set(path) }
        }
        // The last index is one less than the packet count: 120 packets give a max of 119, and 0
        // packets clamp to 0.
        mViewModel.totalAudioPackets.observe(viewLifecycleOwner) { mBinding.seekBarProgress.max = (it - 1).coerceAtLeast(0) }
        mViewModel.currentProgress.observe(viewLifecycleOwner) { mBinding.seekBarProgress.progress = it }
        mViewModel.currentTimeText.observe(viewLifecycleOwner) { mBinding.tvCurrentTime.text = it }
        cloudRepository.updateProgressStatus.cloudVideoSumTime.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { mBinding.tvTotalTime.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart on return, so no
            // frames are painted while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val processors = cloudRepository.cloudVideoDataProcessors
                launch { processors.cloudVideoDataProcessor1.collect { showFrame(it, true) } }
                launch { processors.cloudVideoDataProcessor2.collect { showFrame(it, false) } }
            }
        }
    }

    /** Lens 1 shows big and lens 2 small, or the other way round once the small one is tapped. */
    private fun showFrame(bitmap: Bitmap, lens1: Boolean) {
        // Traced: with changeIv false, a lens-1 frame makes lens1 != changeIv true and goes to the
        // big views; with changeIv true it goes to ivVideo2.
        if (lens1 != mViewModel.changeIv) {
            mBinding.ivVideo.setImageBitmap(bitmap)
            mBinding.ivVideoFull.setImageBitmap(bitmap)
        } else {
            mBinding.ivVideo2.setImageBitmap(bitmap)
        }
        val (coverPath, coverMissing) = mViewModel.needSaveCover
        if (lens1 && coverMissing) {
            // Cleared before launching, so later frames of the same clip do not save again; the
            // index is captured now in case the clip changes.
            mViewModel.needSaveCover = coverPath to false
            val index = mViewModel.currentVideoIndex
            // Runs in the fragment's scope, not the view's, on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { saveSurfaceViewFrame(coverPath, bitmap, index) }
        }
    }

    private fun playItem(position: Int) {
        // A position outside the list returns without playing.
        val item = videoAdapter.getItem(position) ?: return
        // Identity comparison marks exactly that one row selected; notifyDataSetChanged redraws
        // every row.
        videoAdapter.items.forEach { it.isSelect = it === item }
        videoAdapter.notifyDataSetChanged()
        mViewModel.playCloudVideo(position, item)
    }

    fun clickBack() {
        requireActivity().finish()
    }

    fun fullScreen() {
        // The flag follows the orientation in onConfigurationChanged.
        requireActivity().requestedOrientation =
            if (actViewModel.fullScreen.get() == true) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun gotoPayCloudActivity() {
        startActivity(Intent().setClassName(requireContext(), PAY_CLOUD_ACTIVITY).putExtra("cameraid", did))
    }

    fun clickSelectDate() {
        // Labels come back in cloudDates order, so the picked index is also the date's index in
        // cloudDates.
        val dates = StringAndDateUtil.mapDateStrings(
            mViewModel.cloudDates,
            getString(R.string.today),
            getString(R.string.yesterday),
            getString(R.string.yyyy_mm_dd)
        ).mapIndexed { index, s -> SelectModel(index, s) }
        selectDateDialog = BottomSelectDialog(dates, mViewModel.currentDateIndex.get()) { index, _ ->
            selectDateDialog?.dismiss()
            // Choosing the date already shown only closes the dialog.
            if (index != mViewModel.currentDateIndex.get()) {
                mViewModel.currentDateIndex.set(index)
                mViewModel.refreshVideoData()
            }
        }
        selectDateDialog?.show(childFragmentManager, "selectDateDialog")
    }

    fun clickVideoType() {
        selectFilterTypeDialog = BottomSelectDialog(videoTypeFilters, mViewModel.currentFilterIndex) { index, item ->
            selectFilterTypeDialog?.dismiss()
            // Picking the current filter again only closes the dialog; otherwise the label and
            // index change and the list reloads.
            if (index != mViewModel.currentFilterIndex) {
                mViewModel.currentFilterIndex = index
                mViewModel.currentFilterTypeOb.set(item.content)
                mViewModel.refreshVideoData()
            }
        }
        selectFilterTypeDialog?.show(childFragmentManager, "selectFilterTypeDialog")
    }

    /**
     * Started by class name through setClassName, carrying the same cameraid extra.
     */
    private companion object {
        /** The pay screen (feature.pay), started by name. */
        const val PAY_CLOUD_ACTIVITY = "com.elneren.shomecam.feature.pay.PayCloudActivity"
    }
}
