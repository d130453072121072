/*
 * Runs the AP-pairing hotspot scan only while the page is visible, starting it in onStart and
 * stopping it in onStop through the ViewModel. Each list the ViewModel publishes replaces every
 * row, and a tapped row leaves this page for ConnectWifiActivity.
 */
package com.elneren.shomecam.feature.addDevice.appairing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.json.TCGson
import com.elneren.shomecam.databinding.ActSearchApPairingDeviceBinding
import com.elneren.shomecam.feature.addDevice.ConnectWifiActivity
import com.zw.pairingnetwork.SelectApModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the hotspots of cameras waiting for AP pairing; picking one goes on to the Wi-Fi page with
 * the hotspot as JSON in "SelectApModel".
 */
@AndroidEntryPoint
class SearchApPairingDeviceActivity :
    Hilt_SearchApPairingDeviceActivity<SearchApPairingDeviceViewModel, ActSearchApPairingDeviceBinding>() {

    override fun getLayoutRes(): Int = R.layout.act_search_ap_pairing_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
    }

    override fun initObserve() {
        mViewModel.apDevices.observe(this) { list ->
            mBinding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // Rows are rebuilt from scratch on each emission, so the old ones go first; otherwise
            // every update would append the whole list again.
            mBinding.listviewCamera.removeAllViews()
            list.forEach { model ->
                mBinding.listviewCamera.addView(TextView(this).apply {
                    text = getString(R.string.item_ap_name, model.ssid)
                    // setPadding takes pixels, so this is 32 px above and below, not scaled by
                    // screen density.
                    setPadding(0, 32, 0, 32)
                    setOnClickListener { selectDevice(model) }
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mViewModel.startScan()
    }

    override fun onStop() {
        super.onStop()
        mViewModel.stopScan()
    }

    private fun selectDevice(model: SelectApModel) {
        startActivity(Intent(this, ConnectWifiActivity::class.java).apply {
            putExtra("searchType", 1)
            putExtra("SelectApModel", TCGson.toJson(model))
        })
        // Finishing drops this page from the back stack, so going back from the Wi-Fi page does
        // not return to the list.
        finish()
    }

    fun backAction() {
        finish()
    }
}
