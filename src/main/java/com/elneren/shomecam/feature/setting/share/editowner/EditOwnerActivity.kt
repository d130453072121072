/*
 * Passes both typed passwords, unchanged, to the view model, which checks them and sends the new
 * one. The page closes once editResult delivers an event, which happens only after a successful
 * change. The camera id comes from the "cameraid" extra.
 */
package com.elneren.shomecam.feature.setting.share.editowner

import android.os.Bundle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActEditOwnerBinding
import dagger.hilt.android.AndroidEntryPoint

/** The owner's new camera password, typed twice. */
@AndroidEntryPoint
class EditOwnerActivity : Hilt_EditOwnerActivity<EditOwnerViewModel, ActEditOwnerBinding>() {

    override fun getLayoutRes() = R.layout.act_edit_owner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this
        mBinding.vm = mViewModel
        mViewModel.did = intent.getStringExtra("cameraid").orEmpty()
    }

    override fun initObserve() {
        // Finishes only when the Event still has content, so an already handled event does not
        // close the page.
        mViewModel.editResult.observe(this) { event -> event.contentIfNotHandled?.let { finish() } }
    }

    fun clickBack() {
        finish()
    }

    fun clickSave() {
        // Not trimmed, so spaces count as part of the password and of the match.
        mViewModel.editPassword(mBinding.etInput1.text.toString(), mBinding.etInput2.text.toString())
    }
}
