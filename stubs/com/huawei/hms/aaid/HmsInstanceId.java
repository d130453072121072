// Stand-in for Huawei's HMS push SDK (no registry here serves it): only what HWPushService calls.
// It hands this phone one push token per app run; no push ever arrives.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public class HmsInstanceId {
    private static HmsInstanceId instance;

    private final String token = "hms-" + UUID.randomUUID();

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    /** Blocks in the real SDK; here the token is ready at once. */
    public String getToken(String appId, String tokenScope) {
        return token;
    }
}
