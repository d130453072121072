// Stand-in for vivo's push SDK (no registry here serves it): only what VIVOPushService calls.
// turnOnPush gives this phone one registration id per app run; no push ever arrives.
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    private boolean initialized;
    private String regId;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void initialize() {
        initialized = true;
    }

    /** State 0 is success; before initialize it fails. */
    public void turnOnPush(IPushActionListener listener) {
        int state;
        synchronized (this) {
            if (initialized && regId == null) {
                regId = "vivo-" + UUID.randomUUID();
            }
            state = initialized ? 0 : 101;
        }
        listener.onStateChanged(state);
    }

    /** Null until push is turned on. */
    public synchronized String getRegId() {
        return regId;
    }
}
