/*
 * Lists Bluetooth devices found by a scan in a single-column list inside a full-screen,
 * bottom-aligned dialog, with a count headline. Callers feed devices through addDevice. Each add
 * or clear rewrites scanDeviceSize, which the bound layout reads through its dlg variable. A
 * tapped row hands its device to the ItemClickListener, and pausing the dialog empties the list.
 * bleAdapter is created in onViewCreated, so addDevice and clearDevice need the view to exist.
 */
package com.elneren.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.elneren.shomecam.R
import com.elneren.shomecam.adapter.ConnectBleAdapter
import com.elneren.shomecam.adapter.ItemScanBleDeviceViewModel
import com.elneren.shomecam.core.utils.bluetooth.BleDevice
import com.elneren.shomecam.databinding.DlgScanDeviceBinding

/**
 * Both arguments are nullable. Without attachContext the count text is set to null, and without
 * listener row taps are ignored.
 */
class BottomScanResultDialog(val attachContext: Context? = null,val listener: ItemClickListener? = null) : DialogFragment() {

    private var rvBle: RecyclerView? = null
    lateinit var bleAdapter: ConnectBleAdapter
    private var mBinding: DlgScanDeviceBinding? = null
    /**
     * Holds the formatted count; the layout reaches it through mBinding.dlg.
     */
    val scanDeviceSize = ObservableField<String>()

    companion object {
        fun newInstance(
            attachContext: Context,
            listener: ItemClickListener,
        ): BottomScanResultDialog {
            return BottomScanResultDialog( attachContext, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparentTheme)
        dismissIfRestored(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Each pause drops every listed device and resets the count, so rows shown after a resume
        // come only from later addDevice calls.
        clearDevice()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DlgScanDeviceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val windowParams = attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // The in-place edits to the attributes object take effect when it is assigned back to
            // the window.
            attributes = windowParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .addTag("BottomSheetDialog")
            .init()
        view.setOnClickListener { dismiss() }
        // Binds this dialog into the layout before scanDeviceSize is first set below.
        mBinding?.dlg = this
        rvBle = view.findViewById(R.id.rv_ble)
        rvBle?.run {
            layoutManager =
                GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            bleAdapter = ConnectBleAdapter(object :
                ConnectBleAdapter.OnItemClickListener {
                override fun onClick(vm: ItemScanBleDeviceViewModel) {
                    listener?.onItemClick(vm.device)
                }
            })
            adapter = bleAdapter
        }

        // Shows the adapter's current size, formatted into find_device_by_ble_title.
        scanDeviceSize.set(attachContext?.getString(R.string.find_device_by_ble_title,bleAdapter.datas.size))
    }


    interface ItemClickListener {
        fun onItemClick(device: BleDevice)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    fun addDevice(device: BleDevice) {
        bleAdapter.add(device)
        // The count comes from the adapter's data after the add, not from how many times addDevice
        // was called.
        scanDeviceSize.set(attachContext?.getString(R.string.find_device_by_ble_title,bleAdapter.datas.size))
    }

    fun clearDevice() {
        bleAdapter.clearDevices()
        scanDeviceSize.set(attachContext?.getString(R.string.find_device_by_ble_title,bleAdapter.datas.size))
    }

    fun showOpenBle(show: Boolean) {
        // Does nothing before onCreateView has created the binding.
        mBinding?.tvOpenBleRemind?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
