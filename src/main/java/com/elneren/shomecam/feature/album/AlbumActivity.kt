/*
 * Drives the album grid from AlbumViewModel state. onCreate builds the three-column grid and loads
 * snapshots. initObserve then merges the ViewModel's sections, select-mode flag, selection and
 * media type, and pushes every change into the adapter and bottom bar while the page is started.
 * Tabs map to MediaType constants by position, and taps go through openItem.
 */
package com.elneren.shomecam.feature.album

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.log.LogManager
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.data.model.MediaItem
import com.elneren.shomecam.data.model.MediaType
import com.elneren.shomecam.databinding.ActivityAlbumBinding
import com.elneren.shomecam.feature.album.adapter.MediaAdapter
import com.elneren.shomecam.feature.album.adapter.MediaItemDecoration
import com.elneren.shomecam.feature.album.downloadvideo.FilesPlayActivity
import com.elneren.shomecam.feature.album.recordvideo.ShowLocalVideoActivity
import com.elneren.shomecam.feature.album.screenshot.ImagePagerActivity
import com.elneren.shomecam.feature.album.shared.SharedMediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The album: snapshots, phone recordings and SD downloads, each grouped by day. The right text
 * enters and leaves select mode, where the bottom bar shares, saves or deletes the selection.
 */
@AndroidEntryPoint
class AlbumActivity : Hilt_AlbumActivity<AlbumViewModel, ActivityAlbumBinding>() {

    @Inject
    lateinit var logManager: LogManager

    @Inject
    lateinit var pathUtils: PathUtils

    /**
     * openItem hands it the flattened image list and the start index before launching
     * ImagePagerActivity, whose intent carries no extras.
     */
    @Inject
    lateinit var sharedMediaViewModel: SharedMediaViewModel

    /**
     * Read as an index into MediaType.values(). It starts at 0 while onCreate loads IMAGE, so the
     * two agree only while IMAGE is the first constant.
     */
    val selectedIndex = ObservableField(0)
    val rightText = ObservableField<String>()

    private lateinit var adapter: MediaAdapter

    override fun getLayoutRes() = R.layout.activity_album

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        // The binding follows vm.isDeleteMode (a StateFlow) through the lifecycle owner
        // BaseActivity gives it.
        mBinding.vm = mViewModel
        // Taps go to openItem; the second callback toggles selection directly, without the
        // select-mode check that openItem makes.
        adapter = MediaAdapter(this, ::openItem) { mViewModel.toggleSelection(it) }
        mBinding.assetGrid.layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            // Day headers take all SPAN_COUNT columns and media cells take one, so with 3 columns
            // a header fills its row and its items follow three per row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == MediaAdapter.TYPE_HEADER) SPAN_COUNT else 1
            }
        }
        mBinding.assetGrid.adapter = adapter
        mBinding.assetGrid.addItemDecoration(MediaItemDecoration(this, SPACING_DP, SPACING_DP))
        rightText.set(getString(R.string.main_edit))
        mViewModel.loadMedia(MediaType.IMAGE)
    }

    override fun initObserve() {
        lifecycleScope.launch {
            // Collection stops when the page leaves STARTED and starts again on return, so the
            // grid catches up with the latest values then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched on its own because collect suspends while the flow runs; inline, it
                // could keep the combine below from ever starting.
                launch { mViewModel.isEmpty.collect { mBinding.llEmpshow.isVisible = it } }
                // Runs the block with the latest value of each flow whenever any one of them
                // changes; the trailing empty collect only keeps it running.
                combine(
                    mViewModel.mediaSections,
                    mViewModel.isDeleteMode,
                    mViewModel.selectedItems,
                    mViewModel.mediaType
                ) { sections, deleteMode, selected, type ->
                    adapter.submitData(sections, deleteMode, selected, type)
                    mBinding.clBottom.isVisible = deleteMode
                    // Only snapshots are shared or saved to the gallery.
                    mBinding.clShare.isVisible = type == MediaType.IMAGE
                    mBinding.clDownload.isVisible = type == MediaType.IMAGE
                    rightText.set(getString(if (deleteMode) R.string.done else R.string.main_edit))
                }.collect {}
            }
        }
    }

    fun selectTab(index: Int) {
        // Tapping the current tab does nothing, so its list is not reloaded and select mode stays
        // as it is.
        if (selectedIndex.get() == index) return
        selectedIndex.set(index)
        // Select mode is left before switching, so the new tab opens in normal mode.
        if (mViewModel.isDeleteMode.value) mViewModel.toggleDeleteMode()
        // index must be a valid ordinal; for example, 2 picks the third constant.
        mViewModel.loadMedia(MediaType.values()[index])
    }

    fun clickFinish() {
        mViewModel.toggleDeleteMode()
    }

    fun clickDelete() {
        // No dialog appears when nothing is selected, and deletion runs only from the positive
        // button.
        if (mViewModel.selectedItems.value.isEmpty()) return
        AlertDialog.Builder(this)
            .setMessage(R.string.tips_msg_delete_snapshot)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.album_delete) { _, _ -> mViewModel.deleteSelected() }
            .show()
    }

    fun share() {
        mViewModel.shareImage(this)
    }

    fun download() {
        mViewModel.downloadImage(this)
    }

    fun backAction() {
        finish()
    }

    /**
     * In select mode a tap selects; otherwise it opens the image pager, the recording player or
     * the download player. flatIndex counts the items of all days, as the pager pages them.
     */
    private fun openItem(item: MediaItem, flatIndex: Int) {
        if (mViewModel.isDeleteMode.value) {
            mViewModel.toggleSelection(item)
            return
        }
        when (mViewModel.mediaType.value) {
            MediaType.IMAGE -> {
                // With days of 2 and 3 images, tapping the second image of the second day passes
                // flatIndex 3, its position in this flattened list.
                sharedMediaViewModel.showImages(mViewModel.mediaSections.value.flatMap { it.items }, flatIndex)
                startActivity(Intent(this, ImagePagerActivity::class.java))
            }
            MediaType.VIDEO -> startActivity(
                Intent(this, ShowLocalVideoActivity::class.java)
                    .putExtra(ShowLocalVideoActivity.EXTRA_FILE_PATH, item.path)
            )
            // These plain string keys must match the ones FilesPlayActivity reads.
            MediaType.DOWNLOAD -> startActivity(
                Intent(this, FilesPlayActivity::class.java)
                    .putExtra("strFilePath", item.path)
                    .putExtra("fileName", item.name)
            )
        }
    }

    private companion object {
        /**
         * Used both for the grid's column count and the header span, so the two change together.
         */
        const val SPAN_COUNT = 3
        const val SPACING_DP = 4
    }
}
