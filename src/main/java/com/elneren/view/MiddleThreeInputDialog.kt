/*
 * Shows a centered dialog with a title, three text fields, and cancel and confirm buttons, and
 * reports the result through the nested ClickActions callback. Callers chain the setters to store
 * the title, hints and button labels, then show the fragment. onStart sizes the window, and
 * onViewCreated binds the inflated views, copies any stored text into them and wires the buttons.
 * Confirm reads all three fields at click time and passes them to clickConfirm. Cancel only calls
 * clickCancel, so closing the dialog is left to the callback owner unless empty-area dismissal is
 * enabled.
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
 * 三输入框的提示对话框
 *
 */
class MiddleThreeInputDialog(private val actions: ClickActions? = null) : DialogFragment() {

    /**
     * Bound in onViewCreated from dlg_three_input; they are lateinit, so reading any of them
     * before then throws.
     */
    private lateinit var tvTitle: TextView
    private lateinit var editText1: EditText
    private lateinit var editText2: EditText
    private lateinit var editText3: EditText
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    // 标题
    private var title: String? = null

    // hint
    private var hint1: String? = null
    private var hint2: String? = null
    private var hint3: String? = null

    // 取消按钮文字
    private var cancelText: String? = null

    // 确定按钮文字
    private var confirmText: String? = null

    /**
     * When true, a click that reaches the inflated root view itself dismisses the dialog; when
     * false, the root gets no click listener.
     */
    private var emptyCancel: Boolean = false

    /**
     * Setters only store values and return this for chaining. The values are read once in
     * onViewCreated, so they must be set before the view is created, and a value left null keeps
     * the layout's own text.
     */
    fun setTitle(title: String): MiddleThreeInputDialog {
        this.title = title
        return this
    }

    fun setHint1(hint: String): MiddleThreeInputDialog {
        this.hint1 = hint
        return this
    }

    fun setHint2(hint: String): MiddleThreeInputDialog {
        this.hint2 = hint
        return this
    }

    fun setHint3(hint: String): MiddleThreeInputDialog {
        this.hint3 = hint
        return this
    }

    fun setCancelText(cancelText: String): MiddleThreeInputDialog {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: String): MiddleThreeInputDialog {
        this.confirmText = confirmText
        return this
    }

    fun setEmptyCancel(emptyCancel: Boolean): MiddleThreeInputDialog {
        this.emptyCancel = emptyCancel
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    /**
     * The dialog window exists by onStart, so styling happens here. A transparent background lets
     * the layout draw its own shape, the width fills the screen while the height wraps the
     * content, and FLAG_LAYOUT_NO_LIMITS lets the window lay out past the usual screen limits.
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
        return inflater.inflate(R.layout.dlg_three_input, container, false)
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
        editText3 = view.findViewById(R.id.et_input3)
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
        hint3?.let {
            editText3.hint = it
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
        // Text is read on each click, so empty fields pass empty strings; no validation is done,
        // and nothing here dismisses the dialog.
        tvConfirm.setOnClickListener {
            val text1 = editText1.text.toString()
            val text2 = editText2.text.toString()
            val text3 = editText3.text.toString()
            actions?.clickConfirm(text1,text2,text3)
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
        fun clickConfirm(input1:String,input2:String,input3:String)

    }

}
