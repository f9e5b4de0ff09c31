/*
 * Stand-in for the HmPay cashier library (com.pay.hmpaytypelibrary.HmPayUtil). The real cashier is
 * a payment page of the provider; none is reachable here, so no cashier opens and the order stays
 * unpaid: the caller gets neither an activity result nor the "payCode=2" return link that reports
 * a payment (a test may deliver that link itself).
 */
package com.pay.hmpaytypelibrary;

import android.app.Activity;

public class HmPayUtil {
    private static String pendingOrder;

    public static void cashierPay(Activity activity, String orderInfo) {
        pendingOrder = orderInfo;
    }
}
