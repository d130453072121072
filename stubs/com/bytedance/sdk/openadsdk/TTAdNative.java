// Stand-in for the ByteDance (Pangle/CSJ) ad SDK: only the listener types that feature/ad implements.
// No ad is loaded or shown; AdManager skips ads for this channel.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(java.util.List<TTFeedAd> ads);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
