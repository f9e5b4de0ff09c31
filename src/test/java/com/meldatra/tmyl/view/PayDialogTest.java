/*
 * Runs the pay dialog against two answered server paths: the pop-up content and the Alipay order.
 * A PaySuccessEvent listener on EventBus records any success, and the test expects none, a
 * pay_fail toast and the dialog still open. The subscription is keyed by the test instance and
 * removed at the end.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.view.widget.dialog.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pay dialog: the order goes to the server and the pay provider, which answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest extends LoggedInTest {
    @Test
    public void alipayOrderIsSentAndAnUnpaidResultIsNoSuccess() throws Exception {
        server.answer("other/v1/payPopUp", "{\"status\":0,\"msg\":\"\",\"data\":{\"mainTitle\":\"充值\",\"discountPrice\":\"6\",\"original\":\"8\"}}");
        server.answer("pay/alipay", "{\"status\":0,\"msg\":\"\",\"data\":{\"alipayType\":\"ALIPAY_APP\",\"payDetail\":\"order=1\"}}");
        List<PaySuccessEvent> paid = new ArrayList<>();
        // Every PaySuccessEvent posted while subscribed is added to paid, so an empty list at the
        // end shows no success was announced.
        EventBus.subscribe(this, PaySuccessEvent.class, paid::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDialog.class)
                .putExtra("pid", "p6").putExtra("showProtocol", true).putExtra("payEntry", PayEntry.USER_CENTER);
        PayDialog screen = Robolectric.buildActivity(PayDialog.class, intent).setup().get();
        // Waiting for the pop-up request before tapping keeps the tap from racing the dialog's
        // first load.
        await(() -> server.last("other/v1/payPopUp") != null);
        screen.findViewById(R.id.ali_pay).performClick();
        // The toast is compared with the resource string, so the wait ends only on the failure
        // message and not on any other toast.
        await(() -> screen.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("p6", Screens.sent(server, "pay/alipay").get("pid").getAsString());
        assertTrue(paid.isEmpty());
        assertFalse(screen.isFinishing());
        EventBus.unsubscribe(this);
    }
}
