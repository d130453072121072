/*
 * Shows SelectModel items in a full-screen dialog anchored to the bottom, with a cancel button.
 * The items, selected index and listener come in through the constructor and are handed unchanged
 * to SimpleAdapter. The dialog closes from the cancel button or from a tap on the root view.
 */
package com.elneren.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.elneren.shomecam.R

/**
 * All three parameters have defaults, so a fragment re-created with no arguments gets an empty
 * list, no selected index and no listener.
 */
class BottomSelectDialog(private val items: List<SelectModel> = emptyList(),private val selectIndex:Int ?= null,private val listener: ItemClickListener ?= null) :
    DialogFragment() {

    companion object {
        fun newInstance(items: List<SelectModel>,selectIndex:Int ?= null,  listener: ItemClickListener ?= null): BottomSelectDialog {
            return BottomSelectDialog( items,selectIndex, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here because the dialog itself is created after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparentTheme)
        dismissIfRestored(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dlg_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .addTag("BottomSheetDialog")
            .init()

        // 设置点击外部关闭对话框
        view.setOnClickListener { dismiss() }

        // 设置RecyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = SimpleAdapter(items,selectIndex,listener)
        // The cancel button closes the dialog the same way a tap on the background does.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar set up in onViewCreated.
        ImmersionBar.destroy(this)

    }

}
