// Stand-in for the ByteDance ad SDK's dislike callback type, used by NativeExpressFeedListener. No ad is shown.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
