/*
 * Shows ItemCloudVideoModel items as item_cloud_video rows through data binding. Each row's
 * content comes only from the model set on its binding.
 */
package com.elneren.shomecam.feature.playback.cloud

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ItemCloudVideoBinding
import com.zw.cloudstorage.ItemCloudVideoModel

/** The cloud screen's clip list (item_cloud_video rows). */
class CloudVideoAdapter : BaseQuickAdapter<ItemCloudVideoModel, DataBindingHolder<ItemCloudVideoBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemCloudVideoBinding> {
        return DataBindingHolder(R.layout.item_cloud_video, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudVideoBinding>,
        position: Int,
        item: ItemCloudVideoModel?
    ) {
        // A null item is handed to the binding as is, and the layout's expressions decide what
        // shows.
        holder.binding.model = item
        // Applies the model at once rather than on the next frame, so a recycled row does not
        // briefly show the previous clip.
        holder.binding.executePendingBindings()
    }
}
