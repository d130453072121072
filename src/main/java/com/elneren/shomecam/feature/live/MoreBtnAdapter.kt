/*
 * Fills the quick-adapter "more" button list. Each row is inflated from item_more_btn and bound to
 * its MoreBtnViewModel as vm. executePendingBindings applies the values at once, so a recycled row
 * never briefly shows the previous button. A null item leaves vm null.
 */
package com.elneren.shomecam.feature.live

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ItemMoreBtnBinding

class MoreBtnAdapter : BaseQuickAdapter<MoreBtnViewModel, DataBindingHolder<ItemMoreBtnBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMoreBtnBinding> {
        return DataBindingHolder(R.layout.item_more_btn, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMoreBtnBinding>,
        position: Int,
        item: MoreBtnViewModel?
    ) {
        holder.binding.vm = item
        holder.binding.executePendingBindings()
    }

}
