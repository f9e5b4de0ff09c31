/*
 * Stand-in for the Sand pay cashier library (com.pay.paytypelibrary.PayUtil). The real cashier is
 * a payment page of the provider; none is reachable here, so the stand-in cashier (CashierActivity)
 * answers at once as the provider's does when the user cancels: result RESULT_CANCELED, no data, for
 * request 100. The order stays unpaid: no "payCode=2" return link reports a payment (a test may
 * deliver that link itself).
 */
package com.pay.paytypelibrary;

import android.app.Activity;
import android.content.Intent;

public class PayUtil {
    public static void CashierPay(Activity activity, String orderInfo) {
        activity.startActivityForResult(new Intent(activity, CashierActivity.class).putExtra("orderInfo", orderInfo), 100);
    }
}
