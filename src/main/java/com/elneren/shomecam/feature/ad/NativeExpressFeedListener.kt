/*
 * Feed-ad listener that takes the first loaded ad, registers render and dislike callbacks on it,
 * then starts rendering. succeed receives the ad's view once rendering reports success.
 * dislikeCallback fires when the user picks a dislike option. Errors and empty lists are only
 * logged, so neither caller callback runs on failure.
 */
package com.elneren.shomecam.feature.ad

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd

class NativeExpressFeedListener(
    private val adManager:AdManager,
    private val act: Activity,
    private val succeed: (View) -> Unit,
    private val dislikeCallback:() -> Unit
) : TTAdNative.FeedAdListener {

    override fun onError(code: Int, msg: String?) {

        adManager.logManager.logE("AdManager: loadFeedAd error, code=$code msg=$msg")
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>) {

        adManager.logManager.logD("AdManager: onFeedAdLoad, size=${ads.size}")

        if (ads.isEmpty()) {
            adManager.logManager.logE("AdManager: feed ad list empty")
            return
        }

        // Only the first ad is used; any others in the list are ignored.
        val ad = ads[0]

        // Registered before render() is called below, so the render result has a listener to
        // reach.
        ad.setExpressRenderListener { _, width, height, _ ->
            adManager.logManager.logD("AdManager: feed render success width: $width, height: $height")
            succeed(ad.adView!!)
        }

        ad.setDislikeCallback(
            act, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Any selected option triggers the caller's callback; position, value and
                    // enforce are ignored.
                    dislikeCallback()
                }

                override fun onCancel() {}
            })

        ad.render()
    }
}
