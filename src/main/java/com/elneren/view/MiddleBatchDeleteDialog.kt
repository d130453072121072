/*
 * Keeps the batch-delete state in fields and pushes it to the layout through render, which every
 * setter but setFailedContents calls and which does nothing until the view exists; onViewCreated
 * then applies whatever was set before. setFailedContents only stores the text that setFailed
 * later puts above the reason, and onStart centres the window.
 */
package com.elneren.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elneren.shomecam.R

/**
 * A centred dialog for deleting a batch of files: an icon, a text, "done/count" and a cancel
 * button. setFailed shows the failed-contents text with the reason. Setters return this and apply
 * at once while the dialog shows.
 */
class MiddleBatchDeleteDialog : DialogFragment() {

    private var content: String? = null
    private var icon: Drawable? = null
    private var failedContents: String? = null
    private var cancelText: String? = null
    private var cancelAction: View.OnClickListener? = null
    /**
     * Total files in the batch; process counts those done so far.
     */
    private var count = 0
    private var process = 0

    fun setContent(content: String) = apply { this.content = content; render() }

    fun setIcon(icon: Drawable?) = apply { this.icon = icon; render() }

    fun setFailedContents(text: String) = apply { failedContents = text }

    fun setCount(count: Int) = apply { this.count = count; render() }

    fun setCancelText(text: String) = apply { cancelText = text; render() }

    fun setCancelAction(action: View.OnClickListener) = apply { cancelAction = action; render() }

    fun setProcess(process: Int) = apply { this.process = process; render() }

    fun setFailed(reason: String) = apply {
        // With failedContents "Delete failed" and reason "timeout" the text becomes "Delete
        // failed\ntimeout"; if no failed contents were set, only the reason shows.
        content = listOfNotNull(failedContents, reason).joinToString("\n")
        render()
    }

    override fun onStart() {
        super.onStart()
        centreWindow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_batch_delete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    private fun render() {
        val root = view ?: return
        root.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(icon)
        root.findViewById<TextView>(R.id.tv_content).setTextIfSet(content)
        root.findViewById<ProgressBar>(R.id.progress).run {
            // Max is set before progress so the new value is not cut to the old max; a count of 0
            // becomes 1, so an empty batch shows an empty bar while the label reads 0/0.
            max = count.coerceAtLeast(1)
            progress = process
        }
        root.findViewById<TextView>(R.id.tv_progress).text = "$process/$count"
        root.findViewById<TextView>(R.id.tv_cancel).run {
            setTextIfSet(cancelText)
            setOnClickListener(cancelAction)
        }
    }
}
