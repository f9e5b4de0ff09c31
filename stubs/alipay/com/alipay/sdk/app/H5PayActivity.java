/*
 * Stand-in for the Alipay SDK's H5PayActivity, the activity of its H5 cashier (never opened here).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class H5PayActivity extends Activity {
}
