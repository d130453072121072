/*
 * Shows the service terms page: the terms string resource, with the app name filled in as its
 * format argument, is loaded into the WebView as HTML with no base URL. The back action closes the
 * activity.
 */
package com.elneren.shomecam.feature.privacyFiles

import android.os.Bundle
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActServiceTermsBinding
import com.elneren.shomecam.feature.main.userinfo.ContactUsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the user agreement.
 */
@AndroidEntryPoint
class ServiceTermsActivity : Hilt_ServiceTermsActivity<ContactUsViewModel, ActServiceTermsBinding>() {

    override fun getLayoutRes(): Int = R.layout.act_service_terms

    /**
     * Nothing is observed, because the page only renders the fixed terms text.
     */
    override fun initObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout's data binding this activity as act.
        mBinding.act = this
        mBinding.wvWeb.loadDataWithBaseURL(
            null,
            getString(R.string.service_terms_content, getString(R.string.app_name)),
            "text/html",
            "utf-8",
            null
        )
    }

    fun backAction() {
        finish()
    }
}
