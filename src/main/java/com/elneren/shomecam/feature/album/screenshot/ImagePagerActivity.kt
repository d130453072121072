/*
 * Pages through snapshots full size. onCreate takes the image list and start index from the
 * injected shared object and gives the list to a ViewPager2 adapter. Each page loads its image
 * with Glide. Every page change writes the position back to the shared object and updates the
 * "n/total" indicator.
 */
package com.elneren.shomecam.feature.album.screenshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.elneren.shomecam.R
import com.elneren.shomecam.core.utils.path.PathUtils
import com.elneren.shomecam.data.model.MediaItem
import com.elneren.shomecam.databinding.ActivityImageDetailPagerBinding
import com.elneren.shomecam.feature.album.shared.SharedMediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the album's snapshots full size, one page each, starting at the one tapped; the images
 * come from the album through the injected SharedMediaViewModel.
 */
@AndroidEntryPoint
class ImagePagerActivity : Hilt_ImagePagerActivity<SharedMediaViewModel, ActivityImageDetailPagerBinding>() {

    @Inject
    lateinit var pathUtils: PathUtils

    @Inject
    lateinit var sharedMediaViewModel: SharedMediaViewModel

    override fun getLayoutRes() = R.layout.activity_image_detail_pager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        // The adapter keeps this list. A later showImages call replaces the shared list, but the
        // adapter still shows this one.
        val images = sharedMediaViewModel.images
        mBinding.pager.adapter = ImageAdapter(images)
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stored on the shared object, which is where onCreate reads the starting page
                // from.
                sharedMediaViewModel.currentIndex = position
                showIndicator(position)
            }
        })
        // Jumps straight to the page without animation. The callback is already registered, so a
        // change of page also updates the indicator.
        mBinding.pager.setCurrentItem(sharedMediaViewModel.currentIndex, false)
        // Needed when the index is 0: the pager is already on that page, so onPageSelected may not
        // fire.
        showIndicator(sharedMediaViewModel.currentIndex)
    }

    private fun showIndicator(position: Int) {
        // Positions are 0-based and the indicator is 1-based, so position 0 of 5 images shows
        // "1/5".
        mBinding.indicator.text = "${position + 1}/${sharedMediaViewModel.images.size}"
    }

    override fun initObserve() {}

    fun backAction() {
        finish()
    }

    private class ImageAdapter(private val images: List<MediaItem>) :
        RecyclerView.Adapter<ImageAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_image_detail, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A path that fails to load shows the default cover instead.
            Glide.with(holder.image).load(images[position].path)
                .error(R.drawable.device_default_cover)
                .into(holder.image)
        }

        override fun getItemCount() = images.size
    }
}
