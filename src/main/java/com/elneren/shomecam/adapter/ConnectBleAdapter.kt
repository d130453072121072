/*
 * Lists scanned BLE devices as data-bound rows: add keeps one row per MAC address and republishes
 * datas, clearDevices empties it, and each row's binding gets this adapter so the layout can reach
 * clickItem, which forwards to the listener.
 */
package com.elneren.shomecam.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import com.elneren.shomecam.databinding.ItemScanBleDeviceBinding

class ConnectBleAdapter(val onItemClickListener: OnItemClickListener) :
    BaseQuickAdapter<ItemScanBleDeviceViewModel, DataBindingHolder<ItemScanBleDeviceBinding>>() {

    val datas = mutableListOf<ItemScanBleDeviceViewModel>()

    /**
     * Linear scan of datas; a device whose macAddress is already listed is dropped, so repeated
     * scan results for one device give a single row.
     */
    fun add(device: BleDevice) {
        datas.forEach {
            if (it.device.macAddress == device.macAddress) {
                return
            }
        }
        datas.add(ItemScanBleDeviceViewModel(device))
        submitList(datas)
    }

    fun clearDevices() {
        datas.clear()
        submitList(datas)
    }

    interface OnItemClickListener {
        fun onClick(vm: ItemScanBleDeviceViewModel)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemScanBleDeviceBinding> {
        return DataBindingHolder(R.layout.item_scan_ble_device, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemScanBleDeviceBinding>,
        position: Int,
        item: ItemScanBleDeviceViewModel?
    ) {
        val binding = holder.binding
        binding.vm = item
        // Gives the row binding a path back to clickItem.
        binding.adapter = this
        // Applies the new values at once rather than on the next frame.
        binding.executePendingBindings()
    }

    fun clickItem(vm: ItemScanBleDeviceViewModel) {
        onItemClickListener.onClick(vm)
    }
}
