/*
 * Stand-in for the Sand pay cashier page: closes at once as cancelled (RESULT_CANCELED, no data).
 */
package com.pay.paytypelibrary;

import android.app.Activity;
import android.os.Bundle;

public class CashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
