/*
 * Presents a centered two-field input dialog, and sends its results to the nested ClickActions
 * callback. Chained setters configure its title, hints and button labels before it is shown, and
 * fill plain fields. onStart styles the window, and onViewCreated binds the dlg_double_input
 * views, copies the non-null settings onto them and attaches the button listeners. Confirm passes
 * the current text of both fields to clickConfirm, and cancel only forwards to clickCancel, so
 * dismissal stays with the callback owner unless setEmptyCancel(true) was used.
 */
package com.elneren.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.elneren.shomecam.R

/**
 * 双输入框的提示对话框
 *
 */
class MiddleTwoInputDialog(private val actions: ClickActions? = null) : DialogFragment() {

    /**
     * Assigned in onViewCreated; they are lateinit, so touching them before the view exists
     * throws.
     */
    private lateinit var tvTitle: TextView
    private lateinit var editText1: EditText
    private lateinit var editText2: EditText
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    // 标题
    private var title: String? = null

    // hint
    private var hint1: String? = null
    private var hint2: String? = null

    // 取消按钮文字
    private var cancelText: String? = null

    // 确定按钮文字
    private var confirmText: String? = null

    /**
     * Read once in onViewCreated: if true, clicking the inflated root view dismisses the dialog;
     * otherwise the root has no click listener.
     */
    private var emptyCancel: Boolean = false

    /**
     * Calling a setter after onViewCreated has run changes only the field, not the visible view,
     * since values are copied onto the views just once.
     */
    fun setTitle(title: String): MiddleTwoInputDialog {
        this.title = title
        return this
    }

    fun setHint1(hint: String): MiddleTwoInputDialog {
        this.hint1 = hint
        return this
    }

    fun setHint2(hint: String): MiddleTwoInputDialog {
        this.hint2 = hint
        return this
    }

    fun setCancelText(cancelText: String): MiddleTwoInputDialog {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: String): MiddleTwoInputDialog {
        this.confirmText = confirmText
        return this
    }

    fun setEmptyCancel(emptyCancel: Boolean): MiddleTwoInputDialog {
        this.emptyCancel = emptyCancel
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    /**
     * Runs after the dialog window exists. It makes the window background transparent, centers the
     * window and fills the screen width with a wrapped height. It also sets FLAG_LAYOUT_NO_LIMITS
     * so the window is not held within the usual screen bounds.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // window背景透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setGravity(Gravity.CENTER)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dlg_double_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .addTag("MiddleRemindDialog")
                .init()
        if (emptyCancel){
            view.setOnClickListener {
                dismiss()
            }
        }

        tvTitle = view.findViewById(R.id.tv_title)
        editText1 = view.findViewById(R.id.et_input1)
        editText2 = view.findViewById(R.id.et_input2)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        title?.let {
            tvTitle.text = it
        }
        hint1?.let {
            editText1.hint = it
        }
        hint2?.let {
            editText2.hint = it
        }

        cancelText?.let {
            tvCancel.text = it
        }
        confirmText?.let {
            tvConfirm.text = it
        }

        tvCancel.setOnClickListener {
            actions?.clickCancel()
        }
        // Both values are plain strings read at click time, empty when a field is blank; with a
        // null actions the click does nothing.
        tvConfirm.setOnClickListener {
            val text1 = editText1.text.toString()
            val text2 = editText2.text.toString()
            actions?.clickConfirm(text1,text2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    /**
     * 点击事件处理接口
     */
    interface ClickActions {

        // 点击取消
        fun clickCancel()

        // 点击确定
        fun clickConfirm(input1:String,input2:String)

    }

}
