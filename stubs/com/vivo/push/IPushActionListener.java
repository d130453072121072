// Stand-in for vivo's push SDK (no registry here serves it): the result of PushClient.turnOnPush.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
