/*
 * Exercises the wallet's screens (coin, recharge centre and first charge offers, SVIP and party
 * VIP offers, props mall and my props, wallet and withdraw, coin exchange, points, bank card pay
 * and the pay list test and dialog) against replies queued on the shared server. Each test starts
 * an entry point such as HybridNavigator, a built activity, DialogHolder or a direct SapiProvider
 * call, then follows the chain of started intents. open replays the next started intent as a
 * set-up activity, front does so only once one is pending, and pick lays wallet_list out and taps
 * a row to return the intent it started. Tests that need another charge or SVIP version log in
 * again with an edited copy of Screens.USER_DATA before the entry point runs.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.props.MyPropsActivity;
import com.meldatra.tmyl.view.activity.user.BindBankCardPayActivity;
import com.meldatra.tmyl.view.activity.props.PropsMallActivity;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPV2Activity;
import com.meldatra.tmyl.view.activity.wallet.ExchangeCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.PointRecordActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.activity.wallet.WithdrawActivity;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.BuyCoinDialog;
import com.meldatra.tmyl.view.widget.dialog.PayDialog;
import com.meldatra.tmyl.view.widget.dialog.RechargeCenterDiamondDialog;
import com.meldatra.tmyl.view.widget.dialog.TheFirstFlushAndPoliteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.meldatra.tmyl.Await;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's screens: what the server sends is listed, and a pick leads on to paying for it. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest extends LoggedInTest {
    /**
     * Two coin products: row 0 is c60 and row 1 is c300, the row several tests pick.
     */
    private static final String COINS = "{\"status\":0,\"msg\":\"\",\"data\":{\"products\":["
            + "{\"pid\":\"c60\",\"name\":\"60金币\",\"price\":\"6元\"},{\"pid\":\"c300\",\"name\":\"300金币\",\"price\":\"30元\"}]}}";

    @Test
    public void coinProductsAreListedAndAPickOpensThePayDialogForIt() throws Exception {
        server.answer("other/v2/coins", COINS);
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The entry passed here travels both into the coins request body and onto the pay intent
        // the pick starts.
        HybridNavigator.handlePay(PayEntry.USER_CENTER, null);
        // With the default charge version the entry opens BuyCoinActivity, which open checks by
        // class name.
        BuyCoinActivity screen = (BuyCoinActivity) open(front, BuyCoinActivity.class);
        await(() -> Screens.count(screen, R.id.wallet_list) == 2);
        assertEquals("USER_CENTER", Screens.sent(server, "other/v2/coins").get("payEntry").getAsString());
        // Row 1 of the two-row list is c300.
        Intent pay = pick(screen, 1);
        assertEquals(PayDialog.class.getName(), pay.getComponent().getClassName());
        assertEquals("c300", pay.getStringExtra("pid"));
        // The entry arrives as a serializable extra, so the enum constant itself is compared.
        assertEquals(PayEntry.USER_CENTER, pay.getSerializableExtra("payEntry"));
    }

    @Test
    public void chargeV2ShowsTheRechargeCentreWithTheServersProducts() throws Exception {
        // Adds chargeVersion v2 by rewriting the first {"id" in USER_DATA; if that text were
        // absent, replace would leave the data unchanged and the version unset.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(
                Screens.USER_DATA.replace("{\"id\"", "{\"chargeVersion\":\"v2\",\"id\""), UserInfoBean.class));
        server.answer("other/v2/coins", COINS);
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridNavigator.handlePay(PayEntry.SEND_MSG, null);
        // front returns null until an intent is pending, so Await.until keeps polling until the
        // recharge centre has been started, then opens it.
        Activity centre = Await.until(() -> front(front, RechargeCenterDiamondDialog.class));
        assertEquals(2, Screens.count(centre, R.id.wallet_list));
        assertEquals("c60", pick(centre, 0).getStringExtra("pid"));
    }

    @Test
    public void chargeV2FirstChargeOffersTheFirstChargeProduct() throws Exception {
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(
                Screens.USER_DATA.replace("{\"id\"", "{\"chargeVersion\":\"v2\",\"id\""), UserInfoBean.class));
        // The reply has no product list, only a first charge offer flagged to show, so the v2
        // entry leads to the first charge dialog instead of the recharge centre.
        server.answer("other/v2/coins", "{\"status\":0,\"msg\":\"\",\"data\":{\"showFirstCharge\":true,"
                + "\"firstChargeProduct\":{\"pid\":\"f1\",\"name\":\"首充60金币\",\"price\":\"1元\"}}}");
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridNavigator.handlePay(PayEntry.SEND_MSG, null);
        Activity offer = Await.until(() -> front(front, TheFirstFlushAndPoliteDialog.class));
        Intent pay = pick(offer, 0);
        assertEquals("f1", pay.getStringExtra("pid"));
        // The pick carries FIRST_PAY, not the SEND_MSG entry that opened the offer.
        assertEquals(PayEntry.FIRST_PAY, pay.getSerializableExtra("payEntry"));
    }

    @Test
    public void svipOffersOfEachVersionTheSignedRenewalAndThePartyVipOffersAreShown() throws Exception {
        // One two-item body answers all three offer endpoints, so each version's screen reaches
        // the two rows that svip waits for.
        String offers = "{\"status\":0,\"msg\":\"\",\"data\":{\"vipItems\":[{\"pid\":\"v1\",\"name\":\"月卡\",\"price\":\"30元\",\"hot\":true},"
                + "{\"pid\":\"v12\",\"name\":\"年卡\",\"price\":\"298元\"}]}}";
        server.answer("sVip/v1/getSVipCpsIndex", offers);
        server.answer("sVip/v1/index", offers);
        server.answer("other/v1/vips", offers);
        // Version V1_5 leads to BuySVIPActivity, and its row 1 is v12.
        assertEquals("v12", pick(svip("V1_5", BuySVIPActivity.class), 1).getStringExtra("pid"));
        // Queued before the V2_0 screen is built, so its sign query finds the renewal already
        // signed.
        server.answer("sVip/v1/querySign", "{\"status\":0,\"msg\":\"\",\"data\":{\"signed\":true}}");
        Activity v2 = svip("V2_0", BuySVIPV2Activity.class);
        // The signed renewal shows up as a view with the renewal text somewhere in the window.
        await(() -> shown(v2.getWindow().getDecorView(), "已开通自动续费") != null);
        assertEquals("v1", pick(v2, 0).getStringExtra("pid"));
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        V3BuyVipActivity.start(front, PayEntry.USER_CENTER);
        // The party VIP screen is started directly with USER_CENTER, and its pick keeps that
        // entry.
        Activity party = open(front, V3BuyVipActivity.class);
        await(() -> Screens.count(party, R.id.wallet_list) == 2);
        assertEquals(PayEntry.USER_CENTER, pick(party, 0).getSerializableExtra("payEntry"));
    }

    /** The super VIP screen that the mine page's entry opens for the user's SVIP version, once it lists the offers. */
    private Activity svip(String version, Class<? extends Activity> type) throws Exception {
        // Logs in again with the given sVipVersion inserted the same way as chargeVersion above.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(
                Screens.USER_DATA.replace("{\"id\"", "{\"sVipVersion\":\"" + version + "\",\"id\""), UserInfoBean.class));
        Activity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridNavigator.openBuySVip(front);
        // Which screen opens depends on the version; open fails the test when the started class is
        // not the expected type.
        Activity screen = open(front, type);
        await(() -> Screens.count(screen, R.id.wallet_list) == 2);
        return screen;
    }

    @Test
    public void thePropsMallListsPropsByKindAndBuysThePickedOne() throws Exception {
        server.answer("prop/v1/getProps", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"pid\":\"p7\",\"name\":\"跑车\",\"price\":\"999金币\"}]}}");
        server.answer("prop/v1/getPropType", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"propType\":\"MOUNT\",\"name\":\"座驾\"},"
                + "{\"propType\":\"AVATAR_FRAME\",\"name\":\"头像框\"}]}}");
        server.answer("prop/v1/getDetail", "{\"status\":0,\"msg\":\"\",\"data\":{\"name\":\"跑车\",\"price\":\"999金币\",\"desc\":\"进场座驾\"}}");
        server.answer("prop/v1/buyProp", "{\"status\":0,\"msg\":\"\",\"data\":{\"tipContent\":\"跑车x7天\"}}");
        PropsMallActivity mall = Robolectric.buildActivity(PropsMallActivity.class).setup().get();
        await(() -> Screens.count(mall, R.id.wallet_list) == 1);
        RecyclerView types = mall.findViewById(R.id.props_type_list);
        await(() -> types.getAdapter().getItemCount() == 2);
        // Lays the type strip out 200 high so its two chips exist as children; child 1 is the
        // second type, AVATAR_FRAME.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 200);
        types.getChildAt(1).performClick();
        // Waits until the latest props request carries a propType before reading it.
        await(() -> Screens.sent(server, "prop/v1/getProps").has("propType"));
        assertEquals("AVATAR_FRAME", Screens.sent(server, "prop/v1/getProps").get("propType").getAsString());
        // The reloaded list gets the same one-item reply.
        await(() -> Screens.count(mall, R.id.wallet_list) == 1);
        // The returned intent is not used here: the tap shows the buy dialog fragment tagged
        // buy_props on the mall.
        pick(mall, 0);
        DialogFragment buy = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("buy_props"));
        TextView title = buy.getView().findViewById(R.id.plain_title);
        await(() -> "跑车".contentEquals(title.getText()));
        // The dialog's detail request names the picked prop by targetId.
        assertEquals("p7", Screens.sent(server, "prop/v1/getDetail").get("targetId").getAsString());
        buy.getView().findViewById(R.id.plain_confirm).performClick();
        // Confirming buys the prop and then shows a success fragment carrying the server's
        // tipContent.
        DialogFragment done = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("buy_or_send_props_success"));
        assertEquals("p7", Screens.sent(server, "prop/v1/buyProp").get("pid").getAsString());
        assertEquals("跑车x7天", ((TextView) done.getView().findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void theWalletShowsTheBalanceAndWithdrawSendsTheTypedAmount() throws Exception {
        server.answer("userWallet/v1/index", "{\"status\":0,\"msg\":\"\",\"data\":{\"coins\":520,\"money\":\"88.00\"}}");
        server.answer("userWallet/v1/withdrawIndex", "{\"status\":0,\"msg\":\"\",\"data\":{\"money\":\"80.00\"}}");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView coins = wallet.findViewById(R.id.wallet_coins);
        // Waits for the coins from the index reply before checking the money from the same reply.
        await(() -> "520".contentEquals(coins.getText()));
        assertEquals("88.00", ((TextView) wallet.findViewById(R.id.wallet_money)).getText().toString());
        wallet.findViewById(R.id.wallet_withdraw).performClick();
        // The withdraw button starts WithdrawActivity, whose form value is filled from
        // withdrawIndex.
        Activity withdraw = open(wallet, WithdrawActivity.class);
        TextView money = withdraw.findViewById(R.id.form_value);
        await(() -> "80.00".contentEquals(money.getText()));
        ((TextView) withdraw.findViewById(R.id.form_input)).setText("50");
        withdraw.findViewById(R.id.form_commit).performClick();
        await(() -> server.last("userWallet/v1/withdrawApply") != null);
        // The typed amount is sent as the money field exactly as typed.
        assertEquals("50", Screens.sent(server, "userWallet/v1/withdrawApply").get("money").getAsString());
    }

    @Test
    public void exchangeCoinShowsTheTalentCoinsAndExchangesTheTypedAmount() throws Exception {
        server.answer("userCenter/v1/talentCoinReward", "{\"status\":0,\"msg\":\"\",\"data\":{\"talentCoin\":\"300\"}}");
        server.answer("userCenter/v1/exchangeTalentReward", "{\"status\":0,\"msg\":\"\",\"data\":{\"coins\":820}}");
        ExchangeCoinActivity screen = Robolectric.buildActivity(ExchangeCoinActivity.class).setup().get();
        TextView talentCoin = screen.findViewById(R.id.form_value);
        await(() -> "300".contentEquals(talentCoin.getText()));
        ((TextView) screen.findViewById(R.id.form_input)).setText("100");
        screen.findViewById(R.id.form_commit).performClick();
        TextView status = screen.findViewById(R.id.screen_status);
        // The coin count from the exchange reply, 820, appears in the status text.
        await(() -> status.getText().toString().contains("820"));
        assertEquals("100", Screens.sent(server, "userCenter/v1/exchangeTalentReward").get("talentCoin").getAsString());
    }

    @Test
    public void runningOutOfCoinsOffersTheServersProductsElseTheCoinShop() throws Exception {
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Status 125 with a userPaidPopup product list stands for running out of coins, and the
        // popup's products are offered.
        server.answer("user/v1/getUserLevel", "{\"status\":125,\"msg\":\"\",\"data\":{\"userPaidPopup\":{\"products\":"
                + "[{\"pid\":\"c6\",\"name\":\"60金币\",\"price\":\"6元\"}]}}}");
        // Called straight through SapiProvider with no screen involved; blockingFirst waits for
        // the reply before the test looks for the started offer.
        SapiProvider.getSapi().getUserLevel().blockingFirst();
        // Waits for a started activity, opens it as BuyCoinDialog and keeps it as a
        // FragmentActivity so its fragment manager can be searched below.
        FragmentActivity offer = Await.until(() -> shadowOf(front).peekNextStartedActivity() == null ? null : (FragmentActivity) open(front, BuyCoinDialog.class));
        assertEquals(1, Screens.count(offer, R.id.wallet_list));
        // Products offered this way carry the INTERCEPTOR entry.
        assertEquals(PayEntry.INTERCEPTOR, pick(offer, 0).getSerializableExtra("payEntry"));
        // The same status without products offers no list.
        server.answer("user/v1/getUserLevel", "{\"status\":125,\"msg\":\"\",\"data\":{}}");
        SapiProvider.getSapi().getUserLevel().blockingFirst();
        // The insufficient balance dialog is found on offer, the latest screen, under the tag
        // insuff_balance.
        DialogFragment dialog = Await.until(() -> (DialogFragment) offer.getSupportFragmentManager().findFragmentByTag("insuff_balance"));
        dialog.getView().findViewById(R.id.plain_confirm).performClick();
        // Confirming it opens the coin shop.
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPropsAreListedAndThePickedOnePutToUse() throws Exception {
        server.answer("prop/v1/myProp", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"pid\":\"p9\",\"name\":\"金色头像框\",\"price\":\"剩余3天\"}]}}");
        MyPropsActivity mine = Robolectric.buildActivity(MyPropsActivity.class).setup().get();
        await(() -> Screens.count(mine, R.id.wallet_list) == 1);
        // The returned intent is not used: the tap shows the use_props fragment titled with the
        // prop's name.
        pick(mine, 0);
        DialogFragment use = Await.until(() -> (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("use_props"));
        assertEquals("金色头像框", ((TextView) use.getView().findViewById(R.id.plain_title)).getText().toString());
        use.getView().findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("prop/v1/isUse") != null);
        // Confirming sends the prop's pid to the isUse request.
        assertEquals("p9", Screens.sent(server, "prop/v1/isUse").get("pid").getAsString());
    }

    @Test
    public void thePointRecordsCarryTheUsersPointsInTheTitle() throws Exception {
        server.answer("userCenter/v1/myPoints", "{\"status\":0,\"msg\":\"\",\"data\":{\"points\":300}}");
        PointRecordActivity screen = Robolectric.buildActivity(PointRecordActivity.class).setup().get();
        // The title combines the fixed title text with the 300 points from the reply.
        await(() -> shown(screen.getWindow().getDecorView(), "积分记录（300积分）") != null);
    }

    @Test
    public void bankCardPayFromThePayDialogSendsTheOrderAndPhoneAndOpensTheBanksPage() throws Exception {
        server.answer("pay/joinBC/agreementSms", "{\"status\":0,\"msg\":\"\",\"data\":\"https://bank.example/sign?o=1\"}");
        // Builds the pay dialog directly from an intent carrying the product and entry that a coin
        // pick would supply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDialog.class).putExtra("pid", "c60").putExtra("payEntry", PayEntry.USER_CENTER);
        PayDialog payDialog = Robolectric.buildActivity(PayDialog.class, intent).setup().get();
        payDialog.findViewById(R.id.yhk_pay_desc).performClick();
        // The bank card option starts the card binding form.
        Activity bind = open(payDialog, BindBankCardPayActivity.class);
        ((TextView) bind.findViewById(R.id.form_input)).setText("13900000000");
        bind.findViewById(R.id.form_commit).performClick();
        // The agreement reply's data is a page address, which is handed on as the url extra of the
        // next started screen.
        Intent page = Await.until(() -> shadowOf(bind).getNextStartedActivity());
        assertEquals("https://bank.example/sign?o=1", page.getStringExtra("url"));
        assertEquals("c60", Screens.sent(server, "pay/joinBC/agreementSms").get("pid").getAsString());
        // The request carries the product's pid and the typed number as targetTel.
        assertEquals("13900000000", Screens.sent(server, "pay/joinBC/agreementSms").get("targetTel").getAsString());
    }

    @Test
    public void thePayListTestTriesATappedAlipayAppAndShowsItUnpaid() throws Exception {
        server.answer("pay/testAliPay", "{\"status\":0,\"msg\":\"\",\"data\":{\"alipayType\":\"ALIPAY_APP\",\"payDetail\":\"order=7\"}}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Calls the list callback directly with a request and a parsed one-item response, so the
        // list itself needs no server reply.
        setting.onAppPayListSuccess(new AppPayListRequest("pw", OrderType.ALIPAY), new Gson().fromJson(
                "{\"list\":[{\"appId\":\"a1\",\"name\":\"支付宝一号\"}]}", AppPayListResponse.class));
        Activity test = open(setting, AppPayListTestActivity.class);
        assertEquals(1, Screens.count(test, R.id.wallet_list));
        // Tapping the row sends a test pay request for that app's appId; the reply names an app
        // pay type and detail.
        pick(test, 0);
        TextView status = test.findViewById(R.id.screen_status);
        // The status then shows the cancelled text, as no payment completes.
        await(() -> "支付已取消".contentEquals(status.getText()));
        assertEquals("a1", Screens.sent(server, "pay/testAliPay").get("appId").getAsString());
    }

    @Test
    public void thePayListDialogListsTheCoinProductsForItsEntry() throws Exception {
        server.answer("other/v2/coins", COINS);
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The pay list opens as a plain Dialog, not an activity, so ShadowDialog's latest dialog
        // is the way to reach it.
        DialogHolder.getDialog().showPayListDialog(front, PayEntry.ADMIN_MSG);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.wallet_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The dialog's entry goes into the coins request as its name.
        assertEquals("ADMIN_MSG", Screens.sent(server, "other/v2/coins").get("payEntry").getAsString());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(1).performClick();
        // Tapping row 1 starts the pay screen for c300 from the front activity.
        assertEquals("c300", shadowOf(front).getNextStartedActivity().getStringExtra("pid"));
    }

    /** The view under root that shows the text, else null. */
    static View shown(View root, String text) {
        // contentEquals compares any CharSequence, so styled text in a TextView still matches
        // plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Searches depth first in child order, so the first matching view found is returned; views
        // that are not groups have no children to visit.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the activity started next, set up as Android would. */
    static Activity open(Activity from, Class<? extends Activity> type) {
        // Takes the intent off the queue, so the next call sees the one started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started screen must be of the given type, otherwise the test fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static Activity front(Activity from, Class<? extends Activity> type) {
        // Peeks without taking the intent, so a null return lets Await.until poll again, and open
        // still finds the intent once one is there.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : open(from, type);
    }

    /** Taps the laid-out row of the screen's list and returns what it started. */
    static Intent pick(Activity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.wallet_list);
        // Lays out up to 4000 high so every row a test picks has a child view; child index equals
        // adapter position because the list is unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(row).performClick();
        // Returns what the tap started, which is null when the tap only showed a dialog fragment.
        return shadowOf(screen).getNextStartedActivity();
    }
}
