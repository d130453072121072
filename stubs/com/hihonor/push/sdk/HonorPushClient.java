// Stand-in for Honor's push SDK (no registry here serves it): only what HonorPushService calls.
// After init it hands this phone one push token per app run; no push ever arrives.
package com.hihonor.push.sdk;

import android.content.Context;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private String token;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, boolean autoInitEnabled) {
        if (token == null) {
            token = "honor-" + UUID.randomUUID();
        }
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        String current;
        synchronized (this) {
            current = token;
        }
        if (current == null) {
            callback.onFailure(-1, "push client not initialised");
        } else {
            callback.onSuccess(current);
        }
    }
}
