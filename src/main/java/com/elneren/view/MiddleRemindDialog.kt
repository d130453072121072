package com.elneren.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elneren.shomecam.R

/**
 * A centred remind dialog: title, content, confirm and cancel. Setters store their value and
 * return this; a value set while the dialog shows is applied at once. Neither button dismisses
 * the dialog by itself: the caller's action does.
 */
class MiddleRemindDialog : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var confirmAction: View.OnClickListener? = null
    private var cancelAction: View.OnClickListener? = null
    private var showCancel = true

    fun setTitle(title: String) = apply { this.title = title; render() }

    fun setContent(content: String) = apply { this.content = content; render() }

    fun setConfirmText(text: String) = apply { confirmText = text; render() }

    fun setCancelText(text: String) = apply { cancelText = text; render() }

    fun setConfirmAction(action: View.OnClickListener) = apply { confirmAction = action; render() }

    fun setCancelAction(action: View.OnClickListener) = apply { cancelAction = action; render() }

    fun hiddenCancel() = apply { showCancel = false; render() }

    override fun onStart() {
        super.onStart()
        centreWindow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_middle_remind, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    private fun render() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_title).setTextIfSet(title)
        root.findViewById<TextView>(R.id.tv_content).setTextIfSet(content)
        root.findViewById<TextView>(R.id.tv_confirm).run {
            setTextIfSet(confirmText)
            setOnClickListener(confirmAction)
        }
        root.findViewById<TextView>(R.id.tv_cancel).run {
            setTextIfSet(cancelText)
            setOnClickListener(cancelAction)
            visibility = if (showCancel) View.VISIBLE else View.GONE
        }
    }
}

/** A null text keeps what the layout shows. */
internal fun TextView.setTextIfSet(text: String?) {
    if (text != null) this.text = text
}

/**
 * The fragment manager brings a shown dialog back after a rotation or a process restart without
 * the callbacks its caller gave it, so such a dialog closes at once.
 */
internal fun DialogFragment.dismissIfRestored(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) dismissAllowingStateLoss()
}

/** Centres the dialog window at full width on a transparent background, so the layout draws the frame. */
internal fun DialogFragment.centreWindow() {
    dialog?.window?.run {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.CENTER)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
