/*
 * Screen for viewing and changing the P2P server a camera uses. The camera id comes from the
 * cameraid intent extra, and the view model fetches the current server info on create. Layout
 * handlers reach the public methods through the act binding variable. A change result of 1 returns
 * to the first page.
 */
package com.elneren.shomecam.feature.main.list

import android.os.Bundle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActSettingP2pServerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingP2PServerActivity : Hilt_SettingP2PServerActivity<SettingP2PServerViewModel, ActSettingP2pServerBinding>() {
    var did = ""
    override fun getLayoutRes(): Int {
        return R.layout.act_setting_p2p_server
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so did is already set while the base class runs. A missing
        // extra becomes an empty string.
        did = intent.getStringExtra("cameraid")?:""
        super.onCreate(savedInstanceState)
        mBinding.vm = mViewModel
        mBinding.act = this

        mViewModel.getDeviceCurrentServerInfo(did)
    }

    override fun initObserve() {
        mViewModel.changeResult.observe(this) {
            it?.getContentIfNotHandled()?.let {
                when (it) {
                    // Only a result of 1 navigates; any other value is ignored.
                    1 -> {
                        gotoFirstPage()
                    }
                    else->{

                    }
                }
            }
        }
    }

    fun clickBack() {
        this@SettingP2PServerActivity.finish()
    }

    fun changeDeviceSvr() {
        mViewModel.changeDeviceSvr(did)
    }

    fun getServerInfo() {
        mViewModel.getServerInfo(did)
    }
}
