/*
 * Shows each ItemFeatureViewModel in an item_feature row by setting it as that row binding's vm.
 */
package com.elneren.shomecam.feature.live

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ItemFeatureBinding

/**
 * The live screen's feature strip (cloud and card playback tiles).
 */
class FeaturesAdapter : BaseQuickAdapter<ItemFeatureViewModel, DataBindingHolder<ItemFeatureBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemFeatureBinding> {
        // viewType is ignored, so every row uses the same layout.
        return DataBindingHolder(R.layout.item_feature, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemFeatureBinding>,
        position: Int,
        item: ItemFeatureViewModel?
    ) {
        holder.binding.vm = item
        // Applies the new vm now, so a recycled row does not keep the previous item's values until
        // the next frame.
        holder.binding.executePendingBindings()
    }
}
