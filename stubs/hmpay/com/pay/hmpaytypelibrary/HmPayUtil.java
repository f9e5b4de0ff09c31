/*
 * Stand-in for the HmPay cashier library (com.pay.hmpaytypelibrary.HmPayUtil). The real cashier is
 * a payment page of the provider; none is reachable here, so the stand-in cashier (HmCashierActivity)
 * answers at once as the provider's does when the user cancels: result RESULT_CANCELED, no data, for
 * request 100. The order stays unpaid: no "payCode=2" return link reports a payment (a test may
 * deliver that link itself).
 */
package com.pay.hmpaytypelibrary;

import android.app.Activity;
import android.content.Intent;

public class HmPayUtil {
    public static void cashierPay(Activity activity, String orderInfo) {
        activity.startActivityForResult(new Intent(activity, HmCashierActivity.class).putExtra("orderInfo", orderInfo), 100);
    }
}
