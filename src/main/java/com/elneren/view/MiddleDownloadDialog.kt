package com.elneren.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elneren.shomecam.R

/**
 * A centred dialog for a running download: a text, a progress in percent and a cancel button.
 * A failure turns the confirm button into retry; completeRemind ends it with a title, a text and an
 * OK button. The activity that some callers pass is not needed. Setters apply at once while the
 * dialog shows.
 */
class MiddleDownloadDialog(@Suppress("UNUSED_PARAMETER") activity: Activity? = null) : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var cancelAction: View.OnClickListener? = null
    private var confirmAction: View.OnClickListener? = null
    private var process = 0
    private var running = true
    private var failed = false

    fun setContent(content: String) = apply { this.content = content; render() }

    fun updateContentText(content: String) {
        setContent(content)
    }

    fun setCancelText(text: String) = apply { cancelText = text; render() }

    fun setCancelAction(action: View.OnClickListener) = apply { cancelAction = action; render() }

    fun setProcess(process: Int) = apply { this.process = process; render() }

    /** Shows sourceText as the failure and destText on the confirm button, which then retries. */
    fun setFailed(sourceText: String, destText: String) = apply {
        content = sourceText
        confirmText = destText
        failed = true
        render()
    }

    fun setRetryAction(action: View.OnClickListener) = apply { confirmAction = action; render() }

    fun completeRemind(title: String, content: String, onOk: () -> Unit) {
        this.title = title
        this.content = content
        confirmText = context?.getString(R.string.sure)
        confirmAction = View.OnClickListener { onOk() }
        running = false
        render()
    }

    override fun onStart() {
        super.onStart()
        centreWindow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_download, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    private fun render() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_title).run {
            setTextIfSet(title)
            visibility = if (title == null) View.GONE else View.VISIBLE
        }
        root.findViewById<TextView>(R.id.tv_content).setTextIfSet(content)
        val shownProgress = if (running) View.VISIBLE else View.GONE
        root.findViewById<ProgressBar>(R.id.progress).run {
            progress = process.coerceIn(0, 100)
            visibility = shownProgress
        }
        root.findViewById<TextView>(R.id.tv_progress).run {
            text = "$process%"
            visibility = shownProgress
        }
        root.findViewById<TextView>(R.id.tv_cancel).run {
            setTextIfSet(cancelText)
            setOnClickListener(cancelAction)
            visibility = shownProgress
        }
        root.findViewById<TextView>(R.id.tv_confirm).run {
            setTextIfSet(confirmText)
            setOnClickListener(confirmAction)
            visibility = if (failed || !running) View.VISIBLE else View.GONE
        }
    }
}
