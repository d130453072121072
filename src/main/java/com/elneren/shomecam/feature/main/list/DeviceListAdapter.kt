/*
 * Shows device entries in a RecyclerView as either list rows or grid cells, using two data-bound
 * item types. Each binding receives the row's view model and the adapter itself, so the item
 * layouts can reach the adapter's click methods. Each click method forwards the device id and name
 * to the ClickViewCallback supplied by the host. The shared isGridMode flag decides the view type
 * for every position, and setGridTypeMode changes it and rebinds all rows.
 */
package com.elneren.shomecam.feature.main.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ItemDeviceBinding
import com.elneren.shomecam.databinding.ItemDeviceGridBinding

class DeviceListAdapter(private val mCallback: ClickViewCallback) : BaseMultiItemAdapter<DeviceListItemViewModel>() {
    interface ClickViewCallback {
        fun clickBleCheckBtn(did: String, name: String)
        fun clickImage(did: String, name: String)
        fun clickRefresh(did: String, name: String)
        fun clickSetting(did: String, name: String)
        fun clickCloudPlayback(did: String, name: String)
        fun clickShare(did: String, name: String)
        fun clickMore(did: String, name: String)
        fun longClickP2PStatus(did: String, name: String)
    }

    /**
     * Assigning this directly skips notifyDataSetChanged, so rows already on screen keep their old
     * type until rebound; setGridTypeMode does both.
     */
    var isGridMode: Boolean = false

    companion object {
        private const val ITEM_TYPE = 0
        private const val GRID_TYPE = 1
    }

    init {
        addItemType(GRID_TYPE, object : OnMultiItemAdapterListener<DeviceListItemViewModel, ItemDeviceGridVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemDeviceGridVH {
                val viewBinding: ItemDeviceGridBinding = ItemDeviceGridBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemDeviceGridVH(viewBinding)
            }

            // The adapter is bound along with the view model so the cell's bindings can call the
            // click methods below.
            override fun onBind(holder: ItemDeviceGridVH, position: Int, item: DeviceListItemViewModel?) {
                holder.viewBinding.vm = item
                holder.viewBinding.adapter = this@DeviceListAdapter
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<DeviceListItemViewModel, ItemDeviceVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemDeviceVH {
                val viewBinding: ItemDeviceBinding = ItemDeviceBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemDeviceVH(viewBinding)
            }

            override fun onBind(holder: ItemDeviceVH, position: Int, item: DeviceListItemViewModel?) {
                holder.viewBinding.vm = item
                holder.viewBinding.adapter = this@DeviceListAdapter
                // This runs on every bind because recycled rows may have lost their selected
                // state; the safe call skips any of these views the layout does not contain.
                holder.viewBinding.root.findViewById<TextView>(R.id.tv_cloud)?.isSelected = true
                holder.viewBinding.root.findViewById<TextView>(R.id.tv_setting)?.isSelected = true
                holder.viewBinding.root.findViewById<TextView>(R.id.tv_dev_status)?.isSelected = true
                holder.viewBinding.root.findViewById<TextView>(R.id.tv_share)?.isSelected = true
            }
        }).onItemViewType { position, list ->
            if (isGridMode) GRID_TYPE else ITEM_TYPE
        }
    }

    fun setGridTypeMode(setGrid: Boolean) {
        // The equality check avoids a full rebind when the mode is unchanged; for example, calling
        // setGridTypeMode(true) twice refreshes only once.
        if (setGrid != isGridMode) {
            isGridMode = setGrid
            notifyDataSetChanged()
        }
    }

    fun clickBleCheckBtn(vm: DeviceListItemViewModel) {
        // A null device name is passed on as an empty string, so callbacks never receive null.
        mCallback.clickBleCheckBtn(vm.did, vm.deviceName.get() ?: "")
    }

    fun clickImage(vm: DeviceListItemViewModel) {
        mCallback.clickImage(vm.did, vm.deviceName.get() ?: "")
    }

    fun clickRefresh(vm: DeviceListItemViewModel) {
        mCallback.clickRefresh(vm.did, vm.deviceName.get() ?: "")
    }

    fun clickSetting(vm: DeviceListItemViewModel) {
        mCallback.clickSetting(vm.did, vm.deviceName.get() ?: "")
    }

    fun clickCloudPlayback(vm: DeviceListItemViewModel) {
        mCallback.clickCloudPlayback(vm.did, vm.deviceName.get() ?: "")
    }

    fun clickShare(vm: DeviceListItemViewModel) {
        mCallback.clickShare(vm.did, vm.deviceName.get() ?: "")
    }

    fun clickMore(vm: DeviceListItemViewModel) {
        mCallback.clickMore(vm.did, vm.deviceName.get() ?: "")
    }

    /**
     * Returning true marks the long press as consumed, so a normal click is not also delivered.
     */
    fun longClickP2PStatus(vm: DeviceListItemViewModel): Boolean {
        mCallback.longClickP2PStatus(vm.did, vm.deviceName.get() ?: "")
        return true
    }

    /**
     * The holders keep their binding so onBind can set the vm and adapter variables without
     * looking views up again.
     */
    class ItemDeviceVH(val viewBinding: ItemDeviceBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemDeviceGridVH(val viewBinding: ItemDeviceGridBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
