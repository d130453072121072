/*
 * Binds each ItemSDVideoModel to an item_sd_play row through data binding. Each row's content
 * comes only from the model given to its binding.
 */
package com.elneren.shomecam.feature.playback.sd

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.elneren.remotedevice.ItemSDVideoModel
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ItemSdPlayBinding

/**
 * The day's SD card recordings, one item_sd_play row each. The empty-state view shows while the
 * list is empty.
 */
class SDVideoAdapter : BaseQuickAdapter<ItemSDVideoModel, DataBindingHolder<ItemSdPlayBinding>>() {
    init {
        // Enables the adapter's state view, so the owner's empty view takes the list's place
        // whenever it has no items.
        isStateViewEnable = true
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemSdPlayBinding> = DataBindingHolder(R.layout.item_sd_play, parent)

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemSdPlayBinding>,
        position: Int,
        item: ItemSDVideoModel?
    ) {
        // A null item goes to the binding unchanged; the layout's expressions handle it.
        holder.binding.model = item
        // Binds now instead of on the next frame, so a reused row does not flash the previous
        // recording.
        holder.binding.executePendingBindings()
    }
}
