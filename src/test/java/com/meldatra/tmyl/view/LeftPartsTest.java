/*
 * Holds screen tests that fit no other section. One presents a mall prop to a friend through a
 * chain of dialog fragments found by tag. Others cover the withdraw screen's bound account, the
 * SVIP pay way picker, the pay plugin round trip back through PluginPayEntryActivity, and the
 * noble gallery centring a tapped rank. Each test answers the calls its screen makes before
 * building it. laidOut is shared so rows exist before getChildAt is used.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.tmyl.Await;
import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.SVipPayItem;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view.activity.props.PropsMallActivity;
import com.meldatra.tmyl.view.activity.wallet.WithdrawActivity;
import com.meldatra.tmyl.view.widget.dialog.PayDialog;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts left between the sections, each run from the screen where its job runs. */
@RunWith(RobolectricTestRunner.class)
public class LeftPartsTest extends LoggedInTest {
    /**
     * A RecyclerView adds its children only on layout; the 1080 by 4000 size fits every row used
     * here. The list is returned for chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aMallPropIsPresentedToThePickedFriend() throws Exception {
        // These answers cover the mall list, the prop detail, the friend list and the present
        // call, in the order the flow reaches them.
        server.answer("prop/v1/getProps", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"pid\":\"p7\",\"name\":\"跑车\",\"price\":\"999金币\"}]}}");
        server.answer("prop/v1/getDetail", "{\"status\":0,\"msg\":\"\",\"data\":{\"pid\":\"p7\",\"name\":\"跑车\",\"price\":\"999金币\"}}");
        server.answer("family/v1/invitationPeopleList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"userId\":\"u1\",\"nickname\":\"小红\"},"
                + "{\"userId\":\"u2\",\"nickname\":\"小兰\"}]}}");
        server.answer("prop/v1/presentProp", "{\"status\":0,\"msg\":\"\",\"data\":{\"tipContent\":\"跑车x7天\"}}");
        PropsMallActivity mall = Robolectric.buildActivity(PropsMallActivity.class).setup().get();
        await(() -> Screens.count(mall, R.id.wallet_list) == 1);
        // Tapping the only row opens the purchase dialog, which is then found by its tag
        // "buy_props".
        laidOut(mall.findViewById(R.id.wallet_list)).getChildAt(0).performClick();
        DialogFragment buy = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("buy_props"));
        TextView send = buy.getView().findViewById(R.id.plain_cancel);
        // The tap waits until plain_cancel reads "赠送", so it reaches the present action.
        await(() -> "赠送".contentEquals(send.getText()));
        send.performClick();
        DialogFragment friends = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("send_props"));
        RecyclerView list = friends.getView().findViewById(R.id.plain_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The friend list must be requested with scene SEND_PROP.
        assertEquals("SEND_PROP", Screens.sent(server, "family/v1/invitationPeopleList").get("scene").getAsString());
        // Child 1 is the second friend, u2, whose id must then reach presentProp as toUserId.
        laidOut(list).getChildAt(1).performClick();
        DialogFragment done = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("buy_or_send_props_success"));
        assertEquals("p7", Screens.sent(server, "prop/v1/presentProp").get("pid").getAsString());
        assertEquals("u2", Screens.sent(server, "prop/v1/presentProp").get("toUserId").getAsString());
        // The success text is the answer's tipContent, a newline and the receiver's id: "跑车x7天"
        // plus "\nu2".
        assertEquals("跑车x7天\nu2", ((TextView) done.getView().findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void theWithdrawScreenShowsTheBoundAccount() throws Exception {
        server.answer("userWallet/v1/getBindInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"account\":\"alipay@x.cn\",\"realName\":\"王明\"}}");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView account = withdraw.findViewById(R.id.withdraw_account);
        // The account line must show the account followed by the real name in full-width brackets.
        await(() -> account.getText().toString().contains("alipay@x.cn（王明）"));
    }

    @Test
    public void theSvipPayWayDialogMarksTheCurrentWayAndHandsOnThePickedOne() throws Exception {
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        ArrayList<SVipPayItem> items = new ArrayList<>();
        items.add(gson.fromJson("{\"payWay\":\"ALIPAY\",\"name\":\"支付宝\"}", SVipPayItem.class));
        items.add(gson.fromJson("{\"payWay\":\"WEIXIN\",\"name\":\"微信\"}", SVipPayItem.class));
        List<PayEnums> chosen = new ArrayList<>();
        // WEIXIN is passed as the current way; the listener records the pay way of each item
        // picked.
        DialogHolder.getDialog().showChooseSVipPayWayDialog(front, PayEnums.WEIXIN, items, item -> chosen.add(item.getPayWay()));
        DialogFragment dialog = Await.until(() -> (DialogFragment) front.getSupportFragmentManager().findFragmentByTag("choose_svip_pay_way"));
        RecyclerView list = laidOut(dialog.getView().findViewById(R.id.plain_list));
        // Row 1 is the WEIXIN item and carries the current mark; row 0, ALIPAY, has empty text.
        assertEquals("当前", ((TextView) list.getChildAt(1).findViewById(R.id.row_text)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.row_text)).getText().toString());
        list.getChildAt(0).performClick();
        // The listener must run during the click, because this reads its list without idling.
        assertEquals(PayEnums.ALIPAY, chosen.get(0));
    }

    @Test
    public void thePayPluginReturnsToItsEntryWhichReportsThePayment() throws Exception {
        // needPlugin with the plugin's package, class and required version 1 sends the WEIXIN
        // payment through the external plugin.
        server.answer("pay/wxpay", "{\"status\":0,\"msg\":\"\",\"data\":{\"needPlugin\":true,\"pluginPkgName\":\"pay.plugin\","
                + "\"pluginClsName\":\"pay.plugin.PayActivity\",\"pluginVersionCode\":1}}");
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "pay.plugin";
        // The plugin is installed with versionCode 2 against the required 1; in this case the test
        // expects the plugin to be launched.
        plugin.versionCode = 2;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDialog.class).putExtra("pid", "c60").putExtra("payEntry", PayEntry.USER_CENTER);
        PayDialog payDialog = Robolectric.buildActivity(PayDialog.class, intent).setup().get();
        payDialog.findViewById(R.id.weixin_pay).performClick();
        Intent toPlugin = Await.until(() -> shadowOf(payDialog).getNextStartedActivity());
        assertEquals("pay.plugin.PayActivity", toPlugin.getComponent().getClassName());
        // errCode 0 marks the payment as successful; toBundle writes the response into extras that
        // the entry screen reads.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Bundle answer = new Bundle();
        paid.toBundle(answer);
        List<Object> events = new ArrayList<>();
        // The subscription comes before the entry screen is built, so its PaySuccessEvent cannot
        // be posted before anyone listens.
        EventBus.subscribe(this, PaySuccessEvent.class, events::add);
        // The return intent is addressed with the dest_packagename and dest_classname extras that
        // the pay dialog put on the plugin intent, as the plugin would address it.
        Intent back = new Intent().setClassName(toPlugin.getStringExtra("dest_packagename"), toPlugin.getStringExtra("dest_classname")).putExtras(answer);
        PluginPayEntryActivity entry = Robolectric.buildActivity(PluginPayEntryActivity.class, back).setup().get();
        await(() -> events.size() == 1);
        // Unsubscribing keeps this test's collector from receiving events in later tests.
        EventBus.unsubscribe(this);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aTappedNobleRankSettlesInTheGalleryCentreAndOpensItsPage() throws Exception {
        // Three ranks are sent; DUKE is the third, at position 2.
        server.answer("noble/v1/getList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"type\":\"KNIGHT\",\"privileges\":[],\"products\":[]},"
                + "{\"type\":\"EARL\",\"privileges\":[],\"products\":[]},{\"type\":\"DUKE\",\"privileges\":[],\"products\":[]}]}}");
        AristocraticActivity screen = Robolectric.buildActivity(AristocraticActivity.class).setup().get();
        RecyclerView gallery = screen.findViewById(R.id.aristocratic_gallery);
        ViewPager pager = screen.findViewById(R.id.aristocratic_pager);
        await(() -> gallery.getChildCount() == 3);
        View duke = gallery.getLayoutManager().findViewByPosition(2);
        assertEquals("公爵", ((TextView) duke).getText().toString());
        duke.performClick();
        // Three seconds of main-looper time let the scroll and scaling that follow the tap settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager.getCurrentItem());
        // The tapped item's centre must sit within 1 px of the gallery's centre, for example 540
        // for a width of 1080.
        assertEquals(gallery.getWidth() / 2f, (duke.getLeft() + duke.getRight()) / 2f, 1f);
        assertEquals(1f, duke.getScaleX(), 0.01f);
        // The centred item is at full scale while its neighbour stays smaller.
        assertTrue(gallery.getLayoutManager().findViewByPosition(1).getScaleX() < 1f);
    }
}
