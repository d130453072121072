/*
 * Describes one button of a toggle grid and supplies the data-binding adapter that picks the
 * button's icon from its type and current value.
 */
package com.elneren.shomecam.feature.live

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.elneren.shomecam.R

/**
 * One button of the "more" grid: its label, the switch it shows and what it does.
 */
class MoreBtnViewModel(
    val content: String,
    val btnValue: ObservableField<Boolean>,
    val btnType: MoreBtnType
) {
    /**
     * JvmStatic makes the adapter a static method, so data binding can call it without an
     * instance.
     */
    companion object {
        /**
         * Shows the icon of the button's type, in its open form while the value is true.
         */
        @BindingAdapter("btnValue", "btnType")
        @JvmStatic
        fun setBtnIconAccordingValue(view: ImageView, btnValue: ObservableField<Boolean>?, btnType: MoreBtnType?) {
            // A null field, or a false or null value, counts as closed.
            val open = btnValue?.get() == true
            // A null type leaves the image unchanged. The when has no else, so adding a
            // MoreBtnType entry will not compile until it gets an icon pair.
            val icons = when (btnType ?: return) {
                MoreBtnType.MORE_BTN_TYPE_RECORD -> R.drawable.icon_record_open to R.drawable.icon_record_close
                MoreBtnType.MORE_BTN_TYPE_VERTICAL -> R.drawable.icon_vertical_filp_open to R.drawable.icon_vertical_filp_close
                MoreBtnType.MORE_BTN_TYPE_HORIZONTAL -> R.drawable.icon_horizontal_filp_open to R.drawable.icon_horizontal_filp_close
                MoreBtnType.MORE_BTN_TYPE_HUM_TRACK -> R.drawable.icon_human_track_open to R.drawable.icon_human_track_close
                MoreBtnType.MORE_BTN_TYPE_HUM_FRAME -> R.drawable.icon_human_frame_open to R.drawable.icon_human_frame_close
                MoreBtnType.MORE_BTN_TYPE_NIGHT_VIEW -> R.drawable.icon_nigth_view_open to R.drawable.icon_nigth_view_close
                MoreBtnType.MORE_BTN_TYPE_WHITE_LIGHT -> R.drawable.icon_white_light_open to R.drawable.icon_white_light_close
            }
            // Each pair holds the open icon first: RECORD with value true shows icon_record_open,
            // and otherwise it shows icon_record_close.
            view.setImageResource(if (open) icons.first else icons.second)
        }
    }
}
