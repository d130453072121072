/*
 * Shows a web help page inside this screen, with the page's language set from the device's default
 * locale (for example "en" gives lang=en). While a page loads, a looping Lottie animation stays
 * visible: the WebView client shows it when each load starts and hides it when the load finishes.
 * The WebView is destroyed in onDestroy, and backAction closes the screen.
 */
package com.elneren.shomecam.feature.guide

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elneren.shomecam.R
import com.elneren.shomecam.databinding.ActGuideBinding
import com.elneren.shomecam.feature.main.userinfo.ContactUsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity<ContactUsViewModel, ActGuideBinding>() {

    /**
     * There is nothing to observe here; the loading state comes from the WebView client, not from
     * the view model.
     */
    override fun initObserve() {
    }

    override fun getLayoutRes(): Int = R.layout.act_guide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to the layout's binding variable, so that bound views can call its
        // public methods.
        mBinding.act = this
        // This overload of setAnimation reads the named JSON file from the app's assets.
        mBinding.lottieLoading.setAnimation("loading.json")
        // The animation keeps repeating until onPageFinished hides the view.
        mBinding.lottieLoading.loop(true)

        // 配置WebView设置
        val settings = mBinding.wvGuide.settings
        settings.javaScriptEnabled = true // 启用JavaScript
        settings.loadWithOverviewMode = true // 加载整个页面的概览
        settings.useWideViewPort = true // 启用宽视口
        settings.domStorageEnabled = true // 启用DOM存储
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true // 显示内置缩放控件

        // 设置WebView客户端
        mBinding.wvGuide.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This runs at the start of every page load, including later navigations, so the
                // loader comes back each time.
                mBinding.lottieLoading.visibility = View.VISIBLE
                mBinding.lottieLoading.playAnimation()
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.lottieLoading.playAnimation()
                // After the load finishes the loader is GONE, so it takes up no layout space until
                // the next load starts.
                mBinding.lottieLoading.visibility = View.GONE

            }

            // Errors only go to the default handling, and the loader is not hidden here; it is
            // hidden by onPageFinished.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }

        // 加载页面
        mBinding.wvGuide.loadUrl("https://help.example?lang=${Locale.getDefault().language}")
    }

    /**
     * Destroys the WebView while mBinding can still be reached, before the base class runs its own
     * teardown.
     */
    override fun onDestroy() {
        // 销毁WebView
        mBinding.wvGuide.destroy()
        super.onDestroy()
    }

    fun backAction() {
        finish()
    }
}
