// Stand-in for Honor's push SDK (no registry here serves it): the token callback of HonorPushClient.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
