// Stand-in for OPPO's (HeyTap) push SDK (no registry here serves it): only what OPPOPushService
// calls. register gives this phone one registration id per app run; no push ever arrives.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret,
            ICallBackResultService callback) {
        String id;
        synchronized (HeytapPushManager.class) {
            if (registerId == null) {
                registerId = "oppo-" + UUID.randomUUID();
            }
            id = registerId;
        }
        if (callback != null) {
            callback.onRegister(0, id);
        }
    }

    /** Null until register has run. */
    public static synchronized String getRegisterID() {
        return registerId;
    }
}
