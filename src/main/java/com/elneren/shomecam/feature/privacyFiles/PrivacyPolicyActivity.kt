/*
 * Shows the privacy text in the layout's web view. The text is built from a string template with
 * the app name filled in and loaded as HTML. The layout gets this activity through mBinding.act,
 * so it can call backAction and confirmAction and read showConfirmOb.
 */
package com.elneren.shomecam.feature.privacyFiles

import android.os.Bundle
import androidx.databinding.ObservableField
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActPrivacyPolicyBinding
import com.elneren.shomecam.feature.main.userinfo.ContactUsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the privacy policy. The confirm button shows only while showConfirmOb is true; the me tab
 * opens the page to read it.
 */
@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity<ContactUsViewModel, ActPrivacyPolicyBinding>() {

    val showConfirmOb = ObservableField(false)

    override fun getLayoutRes(): Int = R.layout.act_privacy_policy

    override fun initObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout this activity, so its bindings can reach showConfirmOb and the two
        // actions.
        mBinding.act = this
        mBinding.wvWeb.loadDataWithBaseURL(
            null,
            getString(R.string.privacy_content_template, getString(R.string.app_name)),
            "text/html",
            "utf-8",
            null
        )
    }

    fun backAction() {
        // Leaves without setting a result, so the caller gets RESULT_CANCELED.
        finish()
    }

    fun confirmAction() {
        // This is the only path that reports RESULT_OK to the caller.
        setResult(RESULT_OK)
        finish()
    }
}
