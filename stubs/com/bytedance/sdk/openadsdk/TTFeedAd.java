// Stand-in for the ByteDance ad SDK's feed ad: the members NativeExpressFeedListener calls. No ad is shown:
// it has no view and render() tells nobody.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTFeedAd {
    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public View getAdView() {
        return null;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
    }
}
