/*
 * Splash-ad listener that maps load and render outcomes onto two caller callbacks. A load or
 * render failure calls onLoadAdFailed. onAdSkip runs when the activity is finishing, when the
 * rendered ad is null, or when a shown ad closes. A successful render replaces the container's
 * views with the splash view and attaches a show, click and close listener. Load success only
 * logs, so display waits for the render callback.
 */
package com.elneren.shomecam.feature.ad

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

class SplashLoadListener(private val adManager:AdManager,private  val onLoadAdFailed: () -> Unit,private val activity: Activity,private val onAdSkip: () -> Unit,private val container: ViewGroup) :
    TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

        adManager.logManager.logD("AdManager: onSplashLoadSuccess")
    }

    override fun onSplashLoadFail(error: CSJAdError?) {

        adManager.logManager.logE("AdManager: onSplashLoadFail code=${error?.code} msg=${error?.msg}")
        onLoadAdFailed()
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {

        adManager.logManager.logD("AdManager: onSplashRenderSuccess")

        // Skips instead of attaching a view to a finishing activity, so the caller still advances.
        if (activity.isFinishing) {
            onAdSkip()
            return
        }

        if (ad != null) {

            // Clears the container first so the splash view is its only child.
            container.removeAllViews()
            ad.showSplashView(container)

            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {

                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    adManager.logManager.logD("AdManager: onSplashAdShow")
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    adManager.logManager.logD("AdManager: onSplashAdClick")
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                    adManager.logManager.logD("AdManager: onSplashAdClose, closeType=$closeType")
                    // Every close type ends the splash the same way, through onAdSkip.
                    onAdSkip()
                }
            })

        } else {
            onAdSkip()
        }
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {

        adManager.logManager.logE("AdManager: onSplashRenderFail code=${error?.code} msg=${error?.msg}")
        // A render failure is reported like a load failure, so the caller cannot tell them apart.
        onLoadAdFailed()
    }
}
