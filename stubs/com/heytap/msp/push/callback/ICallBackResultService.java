// Stand-in for OPPO's (HeyTap) push SDK (no registry here serves it): the registration callback
// (response code 0 is success).
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
