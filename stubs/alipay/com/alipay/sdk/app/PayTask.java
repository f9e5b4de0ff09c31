/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app); no version of the SDK is served here.
 * The real task hands the order to the Alipay app or its H5 cashier; neither is reachable here, so
 * every pay ends unpaid: the result is that of a pay the user cancelled (resultStatus "6001").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static final String USER_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are ignored; the real payV2 blocks while its cashier is shown.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "pay cancelled");
        return result;
    }
}
