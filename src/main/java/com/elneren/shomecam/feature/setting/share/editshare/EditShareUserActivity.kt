/*
 * Edits one share user's name and permission level for a camera and closes once the save succeeds.
 * Intent extras seed the view model. The switches write the chosen level back to it, and clickSave
 * passes the trimmed name on.
 */
package com.elneren.shomecam.feature.setting.share.editshare

import android.os.Bundle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActEditShareUserBinding
import com.elneren.shomecam.feature.setting.share.bindPermissionSwitches
import dagger.hilt.android.AndroidEntryPoint

/** Opened from the share list with "cameraid", "shareUser", "shareName" and "shareAuth". */
@AndroidEntryPoint
class EditShareUserActivity : Hilt_EditShareUserActivity<EditShareUserViewModel, ActEditShareUserBinding>() {

    override fun getLayoutRes() = R.layout.act_edit_share_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        // did is empty only before initData, so a view model that already holds data is not
        // overwritten. Missing string extras become empty strings and a missing level becomes 1.
        if (mViewModel.did.isEmpty()) {
            mViewModel.initData(
                intent.getStringExtra("cameraid").orEmpty(),
                intent.getStringExtra("shareUser").orEmpty(),
                intent.getIntExtra("shareAuth", 1)
            )
        }
        mBinding.editName.setText(intent.getStringExtra("shareName").orEmpty())
        // Each switch choice goes to selectPermission, which sets shareAuth.
        bindPermissionSwitches(
            this,
            listOf(mBinding.svPermissionLive, mBinding.svPermissionPlayback, mBinding.svPermissionSetting),
            mViewModel.shareAuth
        ) { mViewModel.selectPermission(it) }
    }

    override fun initObserve() {
        // The screen finishes only when contentIfNotHandled gives a non-null value.
        mViewModel.editResult.observe(this) { event -> event.contentIfNotHandled?.let { finish() } }
    }

    fun clickBack() {
        finish()
    }

    fun clickSave() {
        mViewModel.save(mBinding.editName.text.toString().trim())
    }
}
