/*
 * Holds the observable display state for one feature card. init picks the icon and background
 * drawables from the FeatureType, and the other fields start empty or null until other code sets
 * them. The companion binding adapters (srcRes, bgRes, textColorRes) take an ObservableField and
 * apply the resource id it holds to a view. They skip a null field, a null value and 0, so the
 * view keeps what it already shows.
 */
package com.elneren.shomecam.feature.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.elneren.shomecam.R

/**
 * ViewModel for feature list item.
 */
class ItemFeatureViewModel(val type: FeatureType) {

    /**
     * ObservableFields for drawable resource ids.
     */
    val iconRes = ObservableField<Int>()
    /**
     * These hold color resource ids, not color values; setTextColorFromResource resolves them.
     * They stay null here, so no text color is applied until they are set.
     */
    val titleColorRes = ObservableField<Int>()
    val contentColorRes = ObservableField<Int>()
    val showBadge = ObservableField<Boolean>(false)

    /**
     * Badge content text.
     */
    val badgeContent = ObservableField<String>("")

    /**
     * These hold the badge's background drawable id and text color id, also null until they are
     * set.
     */
    val badgeBgRes = ObservableField<Int>()
    val badgeTextColorRes = ObservableField<Int>()

    val bgRes = ObservableField<Int>()

    /**
     * Title and content.
     */
    val title = ObservableField<String>("")
    val content = ObservableField<String>("")


    init {
        // A type without a branch here leaves iconRes and bgRes null, and the adapters then leave
        // the views unchanged.
        when(type){
            FeatureType.FEATURE_TYPE_CARD_PLAYBACK -> {
                iconRes.set(R.drawable.icon_feature_card_playback)
                bgRes.set(R.drawable.bg_feature_card_playback)
            }

            FeatureType.FEATURE_TYPE_CLOUD_PLAYBACK -> {
                iconRes.set(R.drawable.icon_feature_cloud_playback)
                bgRes.set(R.drawable.bg_feature_cloud_playback)
            }
        }

    }


    companion object {

        @BindingAdapter("srcRes")
        @JvmStatic
        fun loadImageFromResource(view: ImageView, resCode: ObservableField<Int?>?) {
            // For example, a field holding R.drawable.icon_feature_cloud_playback sets that image,
            // while a field holding 0 or null changes nothing.
            resCode?.get()?.let { resId ->
                if (resId != 0) {
                    view.setImageResource(resId)
                }
            }
        }

        @BindingAdapter("bgRes")
        @JvmStatic
        fun loadBackgroundFromResource(view: View, resCode: ObservableField<Int?>?) {
            resCode?.get()?.let { resId ->
                if (resId != 0) {
                    view.setBackgroundResource(resId)
                }
            }
        }

        @BindingAdapter("textColorRes")
        @JvmStatic
        fun setTextColorFromResource(view: TextView, resCode: ObservableField<Int?>?) {
            resCode?.get()?.let { colorResId ->
                if (colorResId != 0) {
                    // ContextCompat.getColor turns the color resource id into an ARGB int, using
                    // the view's context and theme.
                    view.setTextColor(ContextCompat.getColor(view.context, colorResId))
                }
            }
        }
    }


}
