/*
 * Turns one FeedRecordModel into text for a list row. The date and weight are read once in init,
 * with the weight formatted through the current_once_weight string. Later changes to the model do
 * not reach the observable fields.
 */
package com.elneren.shomecam.feature.live

import android.content.Context
import androidx.databinding.ObservableField
import com.elneren.remotedevice.cmd.FeedRecordModel
import com.elneren.shomecam.R

class ItemFeedRecordViewModel(val recordModel: FeedRecordModel, val context: Context) {

    val timeOb = ObservableField<String>()

    val iconResOb = ObservableField<Int>()

    val customOb = ObservableField<String>("")

    init {
        timeOb.set(recordModel.date)
        customOb.set(context.getString(R.string.current_once_weight, recordModel.weight))
        iconResOb.set(R.drawable.icon_feature_card_playback)
    }
}
