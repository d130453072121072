/*
 * Position 0 builds CloudAllOssFragment, and any other position (here only 1) builds
 * SDTimelinePlaybackFragment. These indices must match the ones the activity maps to its menu
 * items.
 */
package com.elneren.shomecam.feature.playback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elneren.shomecam.feature.playback.cloud.CloudAllOssFragment
import com.elneren.shomecam.feature.playback.sd.SDTimelinePlaybackFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) CloudAllOssFragment() else SDTimelinePlaybackFragment()
}
