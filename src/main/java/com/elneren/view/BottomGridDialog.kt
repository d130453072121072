/*
 * Shows MoreBtnViewModel items as a three-column grid in a dialog whose window covers the screen
 * from the bottom edge and may extend past the screen limits. onViewCreated builds the
 * MoreBtnAdapter from the stored list and listener. Because of that, submitList and
 * notifyItemChanged only work once the view exists, while setOnItemClickListener works at any
 * time. A tap on the root view dismisses the dialog, and the ImmersionBar set up with the view is
 * released in onDestroy.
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
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.elneren.shomecam.R
import com.elneren.shomecam.feature.live.MoreBtnAdapter
import com.elneren.shomecam.feature.live.MoreBtnViewModel

/**
 * Instances come from newInstance, which sets the list and listener before any lifecycle callback
 * reads them. One the fragment manager restores has neither and closes in onCreate.
 */
class BottomGridDialog : DialogFragment() {
    /**
     * Read by initRecyclerView. setOnItemClickListener can replace it, so an adapter built later
     * still gets the newest listener.
     */
    private lateinit var listener: BaseQuickAdapter.OnItemClickListener<MoreBtnViewModel>
    private lateinit var btnViewModels: List<MoreBtnViewModel>

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter:MoreBtnAdapter

    companion object{
        /**
         * Items per row: seven buttons lay out as rows of 3, 3 and 1.
         */
        private const val GRID_SPAN_COUNT = 3
        fun newInstance(list: List<MoreBtnViewModel>,listener: BaseQuickAdapter.OnItemClickListener<MoreBtnViewModel>):BottomGridDialog{
            return BottomGridDialog().apply {
                this.btnViewModels = list
                this.listener = listener
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the transparent theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparentTheme)
        dismissIfRestored(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dlg_bottom_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .addTag("BottomGridDialog")
            .init()
        // The root fills the window, so a tap on it that no child consumes closes the dialog.
        view.setOnClickListener { dismiss() }
        initRecyclerView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)

    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.rv_btn)
        adapter = MoreBtnAdapter()
        adapter.setOnItemClickListener(listener)
        recyclerView.layoutManager =
            GridLayoutManager(requireContext(), GRID_SPAN_COUNT, RecyclerView.VERTICAL, false)
        recyclerView.setAdapter(adapter)
        // Uses the list from newInstance. Lists passed to submitList later are not stored, so a
        // rebuilt view starts again from this one.
        adapter.submitList(btnViewModels)
    }

    /**
     * Needs initRecyclerView to have run first, since adapter is lateinit and reading it earlier
     * throws.
     */
    fun submitList(list: List<MoreBtnViewModel>){
        adapter.submitList(list)
    }

    fun notifyItemChanged(index:Int){
        adapter.notifyItemChanged(index)
    }

    fun setOnItemClickListener( listener: BaseQuickAdapter.OnItemClickListener<MoreBtnViewModel>){
        this.listener = listener
        // Before the view exists there is no adapter yet; initRecyclerView applies the stored
        // listener when it creates one.
        if(::adapter.isInitialized){
            adapter.setOnItemClickListener(listener)
        }

    }

}
