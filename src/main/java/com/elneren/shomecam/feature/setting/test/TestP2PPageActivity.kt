/*
 * Test page for one camera: the id from the intent goes to the view model, whose native connection
 * check fills the text the layout shows.
 */
package com.elneren.shomecam.feature.setting.test

import android.os.Bundle
import com.elneren.shomecam.BaseActivity
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActTestP2pPageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestP2PPageActivity : Hilt_TestP2PPageActivity<TestP2PPageViewModel, ActTestP2pPageBinding>() {


    var did: String = ""

    override fun getLayoutRes(): Int = R.layout.act_test_p2p_page


    override fun initObserve() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the id is ready before the base setup runs; a missing extra
        // becomes an empty string.
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        mViewModel.checkConnectHandle(did)
    }


    fun clickBack() {
        finish()
    }


}
