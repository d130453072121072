/*
 * Shows a contact page inside a WebView, and backAction closes the screen. The WebView is
 * configured before loadUrl so the first request already uses these settings.
 */
package com.elneren.shomecam.feature.main.userinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActContactUsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity<ContactUsViewModel, ActContactUsBinding>() {
    override fun getLayoutRes(): Int = R.layout.act_contact_us

    /**
     * Nothing is observed, because ContactUsViewModel declares no state of its own.
     */
    override fun initObserve() {}

    fun backAction() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = mBinding.wvWeb.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        mBinding.wvWeb.webViewClient = WebViewClient()
        mBinding.wvWeb.webChromeClient = WebChromeClient()

        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.act = this

        initWebView()
        mBinding.wvWeb.loadUrl("https://portal.example")
    }
}
