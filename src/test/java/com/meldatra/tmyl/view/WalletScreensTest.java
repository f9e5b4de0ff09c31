package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.widget.dialog.PayDialog;
import com.meldatra.tmyl.view.widget.dialog.RechargeCenterDiamondDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chatserver.ChatServer;

import com.meldatra.tmyl.Await;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's screens: what the server sends is listed, and a pick leads on to paying for it. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    private static final String COINS = "{\"status\":0,\"msg\":\"\",\"data\":{\"products\":["
            + "{\"pid\":\"c60\",\"name\":\"60金币\",\"price\":\"6元\"},{\"pid\":\"c300\",\"name\":\"300金币\",\"price\":\"30元\"}]}}";
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        Screens.login();
    }

    @After
    public void tearDown() throws Exception {
        Screens.logout();
        server.shutdown();
    }

    @Test
    public void coinProductsAreListedAndAPickOpensThePayDialogForIt() throws Exception {
        server.answer("other/v2/coins", COINS);
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridNavigator.handlePay(PayEntry.USER_CENTER, null);
        BuyCoinActivity screen = (BuyCoinActivity) open(front, BuyCoinActivity.class);
        await(() -> Screens.count(screen, R.id.wallet_list) == 2);
        assertEquals("USER_CENTER", Screens.sent(server, "other/v2/coins").get("payEntry").getAsString());
        Intent pay = pick(screen, 1);
        assertEquals(PayDialog.class.getName(), pay.getComponent().getClassName());
        assertEquals("c300", pay.getStringExtra("pid"));
        assertEquals(PayEntry.USER_CENTER, pay.getSerializableExtra("payEntry"));
    }

    @Test
    public void chargeV2ShowsTheRechargeCentreWithTheServersProducts() throws Exception {
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(
                Screens.USER_DATA.replace("{\"id\"", "{\"chargeVersion\":\"v2\",\"id\""), UserInfoBean.class));
        server.answer("other/v2/coins", COINS);
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridNavigator.handlePay(PayEntry.SEND_MSG, null);
        Activity centre = Await.until(() -> front(front, RechargeCenterDiamondDialog.class));
        assertEquals(2, Screens.count(centre, R.id.wallet_list));
        assertEquals("c60", pick(centre, 0).getStringExtra("pid"));
    }

    /** The screen the activity started next, set up as Android would. */
    static Activity open(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static Activity front(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : open(from, type);
    }

    /** Taps the laid-out row of the screen's list and returns what it started. */
    static Intent pick(Activity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.wallet_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(row).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
