/*
 * Collects its title, hint, starting text and length limit before showing and applies them once in
 * onViewCreated, so a setter called after the view exists changes nothing on screen. Button taps
 * go to the ClickActions passed to the constructor; confirm reads the field's text at the moment
 * of the tap.
 */
package com.elneren.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elneren.shomecam.R

/**
 * A centred dialog with one input field. Setters store their value and return this; they take
 * effect when the view is created. Neither button closes the dialog: the actions decide.
 */
class MiddleOneInputDialog(private val actions: ClickActions? = null) : DialogFragment() {

    private var title: String? = null
    private var hint: String? = null
    private var defaultContent: String? = null
    private var typeLength = 0

    fun setTitle(title: String) = apply { this.title = title }

    fun setHint(hint: String) = apply { this.hint = hint }

    fun setDefaultContent(content: String) = apply { defaultContent = content }

    /** The most characters the field takes; 0 means no limit. */
    fun setTypeLength(length: Int) = apply { typeLength = length }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The actions come only through the constructor, so a restored copy has none and neither
        // button could close it; it closes at once instead.
        dismissIfRestored(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        centreWindow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dlg_middle_one_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).setTextIfSet(title)
        val input = view.findViewById<EditText>(R.id.et_input)
        // Assigning filters replaces any the layout set; a limit of 0 or below leaves the field
        // unlimited.
        if (typeLength > 0) input.filters = arrayOf(InputFilter.LengthFilter(typeLength))
        hint?.let { input.hint = it }
        defaultContent?.let { input.setText(it) }
        // With no actions, taps do nothing and the dialog stays open.
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { actions?.clickCancel() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { actions?.clickConfirm(input.text.toString()) }
    }

    interface ClickActions {
        fun clickConfirm(input: String)
        fun clickCancel()
    }
}
