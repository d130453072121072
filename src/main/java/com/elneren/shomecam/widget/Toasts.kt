package com.elneren.shomecam.widget

import android.content.Context
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableField

/** Shows the string resource as a short toast; a null context shows nothing. */
fun showToast(resId: Int, context: Context?) {
    context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
}

fun showToast(text: String, context: Context?) {
    context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}

@JvmName("showToastOf")
fun Int.showToast(context: Context?) = showToast(this, context)

@JvmName("showToastOf")
fun String.showToast(context: Context?) = showToast(this, context)

/** Calls back with the field's new value on every change of the field. */
fun <T> onChange(field: ObservableField<T>, callback: (T?) -> Unit) {
    field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            callback(field.get())
        }
    })
}
