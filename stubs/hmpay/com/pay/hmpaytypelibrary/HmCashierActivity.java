/*
 * Stand-in for the HmPay cashier page: closes at once as cancelled (RESULT_CANCELED, no data).
 */
package com.pay.hmpaytypelibrary;

import android.app.Activity;
import android.os.Bundle;

public class HmCashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
