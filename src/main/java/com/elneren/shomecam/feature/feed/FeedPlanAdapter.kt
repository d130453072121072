/*
 * Binds each ItemFeedPlanViewModel to an item_plan row and passes two row actions to an optional
 * ClickListener by plan id: toggling the enable switch and tapping the row. On a toggle, the
 * adapter updates the item's enablePlan, sets the switch and rebinds the row before it notifies
 * the listener. Local state has changed before the listener acts.
 */
package com.elneren.shomecam.feature.feed

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ItemPlanBinding
import com.elneren.view.SwitchView

class FeedPlanAdapter(
    val listener: ClickListener? = null,
) :
    BaseQuickAdapter<ItemFeedPlanViewModel, DataBindingHolder<ItemPlanBinding>>() {

    interface ClickListener {
        fun onSwitchBeenClick(planId: String, enable: Boolean)
        fun onItemBeenClick(planId: String)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPlanBinding> {
        return DataBindingHolder(R.layout.item_plan, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPlanBinding>,
        position: Int,
        item: ItemFeedPlanViewModel?
    ) {
        val binding = holder.binding
        binding.vm = item
        // A null item or a null enablePlan shows the switch as on.
        binding.svEnable.isOpened = item?.enablePlan?:true
        binding.svEnable.setOnStateChangedListener(object :SwitchView.OnStateChangedListener{
            override fun toggleToOn(view: SwitchView) {
                item?.enablePlan = true
                view.isOpened = true
                // The position used is the one captured at bind time. The rebind sets the switch
                // again from enablePlan, which was just updated.
                notifyItemChanged(position)
                // The listener is not called when the item, its model or the planId is null.
                item?.model?.planId?.let {
                    listener?.onSwitchBeenClick(it,true)
                }
            }

            override fun toggleToOff(view: SwitchView) {
                item?.enablePlan = false
                view.isOpened = false
                notifyItemChanged(position)
                item?.model?.planId?.let {
                    listener?.onSwitchBeenClick(it,false)
                }
            }

        })
        binding.root.setOnClickListener {
            item?.model?.planId?.let { listener?.onItemBeenClick(it) }
        }
    }
}
