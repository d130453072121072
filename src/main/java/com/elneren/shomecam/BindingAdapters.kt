package com.elneren.shomecam

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide

/**
 * The app's binding adapters. The binding classes call them statically, with the observable field
 * itself for visibility and images.
 */
object BindingAdapters {

    /** Shown while the field holds true; a null field or value hides the view. */
    @BindingAdapter("viewVisible")
    @JvmStatic
    fun setViewVisible(view: View, visible: ObservableField<Boolean>?) {
        view.visibility = if (visible?.get() == true) View.VISIBLE else View.GONE
    }

    /** A view that is not clickable is also disabled, so a click listener set later cannot fire. */
    @BindingAdapter("viewClickable")
    @JvmStatic
    fun setViewClickable(view: View, clickable: Boolean?) {
        view.isClickable = clickable == true
        view.isEnabled = clickable == true
    }

    /** Loads the field's path or URL; an empty value clears the image. */
    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(view: ImageView, url: ObservableField<String>?) {
        val path = url?.get()
        if (path.isNullOrEmpty()) view.setImageDrawable(null)
        else Glide.with(view).load(path).into(view)
    }
}
