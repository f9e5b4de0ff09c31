/*
 * Pulls the status, result and memo strings out of the result map the payment SDK returns.
 */
package com.meldatra.tmyl.bean.other;

import android.text.TextUtils;
import java.util.Map;

/**
 * Result of an Alipay payment, read from the map the SDK returns.
 */
public class PayResult {
    /**
     * "9000" on success.
     */
    private String resultStatus;

    /**
     * Result.
     */
    private String result;

    /**
     * Memo.
     */
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * A null map leaves all three fields null. Keys must match exactly, and any other key is
     * ignored, so a map of {resultStatus=9000, extra=x} sets only resultStatus.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }
}
