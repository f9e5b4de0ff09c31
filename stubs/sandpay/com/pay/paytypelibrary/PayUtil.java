/*
 * Stand-in for the Sand pay cashier library (com.pay.paytypelibrary.PayUtil). The real cashier is
 * a payment page of the provider; none is reachable here, so no cashier opens and the order stays
 * unpaid: the caller gets neither an activity result nor the "payCode=2" return link that reports
 * a payment (a test may deliver that link itself).
 */
package com.pay.paytypelibrary;

import android.app.Activity;

public class PayUtil {
    private static String pendingOrder;

    public static void CashierPay(Activity activity, String orderInfo) {
        pendingOrder = orderInfo;
    }
}
