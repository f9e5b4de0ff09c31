/*
 * Follows a payment from PayManager's entry point through the pay screen to the provider's cashier
 * and back. The order string travels as the orderInfo extra, the cashier is built from whatever
 * class the pay screen named, and the cashier is expected to be started with request code 100.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.Application;

import com.meldatra.tmyl.comm.PayManager;
import com.meldatra.tmyl.view.activity.auth.PaySDXSYTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Sand cashier screen opens the provider's cashier for the order and closes when the cashier answers cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PayCashierTest {
    @Test
    public void aCancelledCashierClosesThePayScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application context, so the next started activity is read from the
        // application's shadow.
        PayManager.getInstance().startPaymentActivity(app, "order-1");
        Activity pay = Robolectric.buildActivity(PaySDXSYTActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult cashierIntent = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals("order-1", cashierIntent.intent.getStringExtra("orderInfo"));
        assertEquals(100, cashierIntent.requestCode);
        // The cashier's class is read from the intent's component, so the test names no provider
        // class; building it with the same intent lets it answer for this order.
        Activity cashier = Robolectric.buildActivity(Class.forName(cashierIntent.intent.getComponent().getClassName()).asSubclass(Activity.class),
                cashierIntent.intent).setup().get();
        // receiveResult passes the cashier's result code and intent to the pay screen, which is
        // expected to finish in response.
        shadowOf(pay).receiveResult(cashierIntent.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        assertTrue(pay.isFinishing());
    }
}
