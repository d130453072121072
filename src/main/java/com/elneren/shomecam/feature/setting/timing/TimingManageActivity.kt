/*
 * Timing management page for one camera: it reads the camera id, binds itself and its view model
 * to the layout, then starts loading data, showing or hiding a loading dialog as the view model's
 * flag changes.
 */
package com.elneren.shomecam.feature.setting.timing

import android.os.Bundle
import com.elneren.shomecam.BaseActivity
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActTimingManageBinding
import dagger.hilt.android.AndroidEntryPoint

// 定时管理页面
@AndroidEntryPoint
class TimingManageActivity : Hilt_TimingManageActivity<TimingManageViewModel, ActTimingManageBinding>() {

    lateinit var did: String

    override fun initObserve() {
        mViewModel.showLoading.observe(this) {
            if (it) showLoadingDialog() else dismissLoadingDialog()
        }

    }

    override fun getLayoutRes(): Int = R.layout.act_timing_manage

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to an empty string, so the lateinit field is always set before initData uses
        // it.
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = this
        mViewModel.initData(did)
    }

    fun backAction() {
        finish()
    }

}
