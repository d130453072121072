/*
 * Hosts two playback pages in a pager and keeps three things in step: the pager, the bottom menu
 * and the view model's selectedIndexOb. onCreate reads the camera id before super.onCreate and
 * asks the view model to load capabilities. It then picks the start page from the cloud and SD
 * flags. The observers in initObserve later hide the SD menu item when SD playback is not allowed.
 * On a fakeTf event they either hide the whole menu and show the TF playback title, or show the
 * cloud storage title, and then copy the flag into useFakeTf.
 */
package com.elneren.shomecam.feature.playback

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elneren.shomecam.BaseActivity
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActPlaybackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayBackActivity : Hilt_PlayBackActivity<PlayBackViewModel, ActPlaybackBinding>() {
    lateinit var did: String

    override fun getLayoutRes() = R.layout.act_playback

    override fun initObserve() {
        mViewModel.canStepSdPlayback.observe(this) {
            it?.getContentIfNotHandled()?.let { can ->
                mBinding.bnvPlayback.menu.findItem(R.id.sd_playback).isVisible = can
            }
        }
        mViewModel.fakeTf.observe(this) {
            it?.getContentIfNotHandled()?.let {
                if (it) {
                    mBinding.bnvPlayback.visibility = View.GONE
                    mViewModel.titleOb.set(getString(R.string.tf_play_back))
                } else {
                    mViewModel.titleOb.set(getString(R.string.cloud_storage))
                }
                mViewModel.useFakeTf.set(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing "cameraid" extra leaves did empty instead of failing, and that value still
        // goes to initData.
        did = intent.getStringExtra("cameraid") ?: ""
        super.onCreate(savedInstanceState)
        mViewModel.initData(did)

        mBinding.vm = mViewModel
        mBinding.act = this

        val viewPagerAdapter: ViewPagerAdapter = ViewPagerAdapter(this)
        mBinding.viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through the menu or through code.
        mBinding.viewPager.isUserInputEnabled = false

        mBinding.bnvPlayback.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.cloud_playback -> {
                    mBinding.viewPager.setCurrentItem(0)
                    mViewModel.selectedIndexOb.set(0)
                }

                R.id.sd_playback -> {
                    mBinding.viewPager.setCurrentItem(1)
                    mViewModel.selectedIndexOb.set(1)
                }
            }
            // Returning true lets the menu show the tapped item as selected.
            true
        }

        // Updates the menu and selectedIndexOb when the page changes from code, such as the
        // start-page choice below.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        mBinding.bnvPlayback.selectedItemId = R.id.cloud_playback
                        mViewModel.selectedIndexOb.set(0)
                    }

                    1 -> {
                        mBinding.bnvPlayback.selectedItemId = R.id.sd_playback
                        mViewModel.selectedIndexOb.set(1)
                    }
                }
            }
        })

        if (mViewModel.canStepCloudPlayback.get() == true) {
            mBinding.viewPager.currentItem = 0
            mViewModel.selectedIndexOb.set(0)
        } else if (mViewModel.canStepCloudPlayback.get() == false && mViewModel.canStepSdPlayback.value?.peekContent() == true) {
            mBinding.viewPager.currentItem = 1
            mViewModel.selectedIndexOb.set(1)
        }
    }
}
