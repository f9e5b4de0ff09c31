package com.meldatra.tmyl.view;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.props.PropsMallActivity;
import com.meldatra.tmyl.view.activity.wallet.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chatserver.ChatServer;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** Parts left between the sections, each run from the screen where its job runs. */
@RunWith(RobolectricTestRunner.class)
public class LeftPartsTest {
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

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aMallPropIsPresentedToThePickedFriend() throws Exception {
        server.answer("prop/v1/getProps", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"pid\":\"p7\",\"name\":\"跑车\",\"price\":\"999金币\"}]}}");
        server.answer("prop/v1/getDetail", "{\"status\":0,\"msg\":\"\",\"data\":{\"pid\":\"p7\",\"name\":\"跑车\",\"price\":\"999金币\"}}");
        server.answer("family/v1/invitationPeopleList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"userId\":\"u1\",\"nickname\":\"小红\"},"
                + "{\"userId\":\"u2\",\"nickname\":\"小兰\"}]}}");
        server.answer("prop/v1/presentProp", "{\"status\":0,\"msg\":\"\",\"data\":{\"tipContent\":\"跑车x7天\"}}");
        PropsMallActivity mall = Robolectric.buildActivity(PropsMallActivity.class).setup().get();
        await(() -> Screens.count(mall, R.id.wallet_list) == 1);
        laidOut(mall.findViewById(R.id.wallet_list)).getChildAt(0).performClick();
        DialogFragment buy = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("buy_props"));
        TextView send = buy.getView().findViewById(R.id.plain_cancel);
        await(() -> "赠送".contentEquals(send.getText()));
        send.performClick();
        DialogFragment friends = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("send_props"));
        RecyclerView list = friends.getView().findViewById(R.id.plain_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("SEND_PROP", Screens.sent(server, "family/v1/invitationPeopleList").get("scene").getAsString());
        laidOut(list).getChildAt(1).performClick();
        DialogFragment done = Await.until(() -> (DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("buy_or_send_props_success"));
        assertEquals("p7", Screens.sent(server, "prop/v1/presentProp").get("pid").getAsString());
        assertEquals("u2", Screens.sent(server, "prop/v1/presentProp").get("toUserId").getAsString());
        assertEquals("跑车x7天\nu2", ((TextView) done.getView().findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void theWithdrawScreenShowsTheBoundAccount() throws Exception {
        server.answer("userWallet/v1/getBindInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"account\":\"alipay@x.cn\",\"realName\":\"王明\"}}");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView account = withdraw.findViewById(R.id.withdraw_account);
        await(() -> account.getText().toString().contains("alipay@x.cn（王明）"));
    }
}
