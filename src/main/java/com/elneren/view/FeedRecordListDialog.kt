/*
 * Shows feed records in a single-column list inside a full-screen, bottom-aligned dialog. The
 * constructor list is submitted once onViewCreated has made the adapter. Later lists arrive
 * through submitList, which forwards them only when an adapter exists. A tap on the root view
 * dismisses the dialog, and ImmersionBar is set up with the view and released in onDestroy.
 */
package com.elneren.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.DlgFeedRecordListBinding
import com.elneren.shomecam.feature.live.FeedRecordAdapter
import com.elneren.shomecam.feature.live.ItemFeedRecordViewModel

/**
 * data defaults to empty, so a fragment re-created without arguments starts with no rows.
 */
class FeedRecordListDialog(val data: List<ItemFeedRecordViewModel> = emptyList()) : DialogFragment() {
    private var rvFeedRecord: RecyclerView? = null
    private var mBinding: DlgFeedRecordListBinding? = null
    /**
     * Null until onViewCreated runs; it is public, so callers can reach the adapter directly.
     */
    var feedRecordAdapter : FeedRecordAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparentTheme)
        dismissIfRestored(savedInstanceState)
    }

    /**
     * Before onViewCreated the list is dropped, not queued, because the adapter is still null. The
     * constructor's data is what the list shows first.
     */
    fun submitList(data: List<ItemFeedRecordViewModel>){
        feedRecordAdapter?.submitList(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DlgFeedRecordListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val windowParams = attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Assigning the edited attributes back is what applies the gravity and size to the
            // window.
            attributes = windowParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .addTag("FeedRecordListDialog")
            .init()
        view.setOnClickListener { dismiss() }
        rvFeedRecord = view.findViewById(R.id.recyclerView)
        rvFeedRecord?.run {
            layoutManager =
                GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            feedRecordAdapter = FeedRecordAdapter()
            adapter = feedRecordAdapter
        }

        // Runs after the adapter exists, so the initial rows are not lost.
        feedRecordAdapter?.submitList(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

}
