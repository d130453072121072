// Stand-in for Alipay's payment SDK (no registry here serves it), a billing service: only what
// PayCloudActivity calls. There is no Alipay app here, so every payment ends as cancelled by the
// user (resultStatus 6001) and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks until the payment flow ends in the real SDK; orderInfo is the server's signed order. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment cancelled");
        result.put("result", "");
        return result;
    }
}
