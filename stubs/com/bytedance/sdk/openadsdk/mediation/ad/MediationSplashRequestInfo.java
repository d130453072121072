// Stand-in for the ByteDance ad SDK's splash request info, extended by SplashRequestInfo. No ad is requested.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
    }
}
