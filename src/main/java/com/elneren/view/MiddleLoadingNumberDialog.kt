/*
 * Stores the text and progress and applies them in render, which the setters call at once and
 * onViewCreated calls again for values set before the view existed.
 */
package com.elneren.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elneren.shomecam.R

/** A centred dialog with a text and a progress in percent, e.g. a firmware upgrade. */
class MiddleLoadingNumberDialog : DialogFragment() {

    private var content: String? = null
    /**
     * Progress as a float percent; render truncates it to a whole number.
     */
    private var progress = 0f

    /** Whether a tap outside the frame or back closes the dialog. */
    fun setEmptyCancel(emptyCancel: Boolean) = apply { isCancelable = emptyCancel }

    fun setContent(content: String) = apply { this.content = content; render() }

    fun setProgress(progress: Float) = apply { this.progress = progress; render() }

    override fun onStart() {
        super.onStart()
        centreWindow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_middle_loading_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    private fun render() {
        // Before onCreateView has returned there is no view, so the values wait in the fields.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_content).setTextIfSet(content)
        // Truncates and clamps to 0..100: 57.9 shows 57%, -3 shows 0% and 140 shows 100%, so the
        // bar and the label show the same number.
        val percent = progress.toInt().coerceIn(0, 100)
        root.findViewById<ProgressBar>(R.id.progress).progress = percent
        root.findViewById<TextView>(R.id.tv_progress).text = "$percent%"
    }
}
