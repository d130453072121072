// Stand-in for Xiaomi's push SDK (no registry here serves it): only what MiPushService calls.
// registerPush gives this phone one registration id per app run; no push ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static String regId;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = "mi-" + UUID.randomUUID();
        }
    }

    /** Null until registerPush has run. */
    public static synchronized String getRegId(Context context) {
        return regId;
    }
}
