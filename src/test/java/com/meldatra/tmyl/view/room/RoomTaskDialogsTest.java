/*
 * Extends RoomExtras, which supplies the server, a room activity, and helpers that return a tagged
 * dialog's view, its rows as text, and a row click. Each test queues answers and starts a flow in
 * one of several ways: an injected IM message, a DialogHolder call, the repository, or a screen.
 * It then checks the shown text, the fields sent and any activity started. Invites and the party
 * mode picker end in a started live room activity. The wish, task, check-in, auction, award,
 * activity and subsidy cases end in a request sent or text shown. Requests made from the room are
 * expected to carry the room's id, which appears in several assertions.
 */
package com.meldatra.tmyl.view.room;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.home.VideoDateActivity;
import com.meldatra.tmyl.view.activity.host.DurationSubsidyActivity;
import com.meldatra.tmyl.view.activity.host.SingleLiveTaskActivity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room's task, wish and invite dialogs: invites that reach the user as IM messages (into a room, to a date), the party mode picker that opens a party room, and the anchor's wish list. */
@RunWith(RobolectricTestRunner.class)
public class RoomTaskDialogsTest extends RoomExtras {
    /**
     * One wish with 3 of 10 gifts received; the add-wish test extends it by replacing its tail.
     */
    private static final String WISHES = "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"w1\",\"giftName\":\"玫瑰\",\"num\":10,\"finishNum\":3}]}}";

    /**
     * Message payloads are UTF-8 JSON bytes, the form the message constructors take.
     */
    private static byte[] json(String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * getNextStartedActivity removes each intent it returns, so polling steps past other started
     * screens until a live room intent comes.
     */
    private static Intent startedRoom() throws Exception {
        return Await.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LiveRoomActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    @Test
    public void aRoomInviteMessageIsAcceptedIntoTheInvitedRoom() throws Exception {
        // The invite arrives as a system conversation message, the path the app listens on.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000",
                new RoomInvitePopupMessage(json("{\"id\":\"inv-5\",\"rid\":\"30002\",\"mode\":\"CHAT_9P\"}")));
        View invite = dialog(room, "live_invite_normal");
        // The text names both the room and its mode.
        assertEquals("邀请你进入房间 30002（CHAT_9P）", text(invite, R.id.plain_text));
        invite.findViewById(R.id.plain_confirm).performClick();
        Intent started = startedRoom();
        // Accepting carries both the room id and the invite id into the room.
        assertEquals("30002", started.getStringExtra("roomId"));
        assertEquals("inv-5", started.getStringExtra("inviteId"));
    }

    @Test
    public void aPrivateRoomInviteIsShownAsPrivate() throws Exception {
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000",
                new RoomInvitePopupMessage(json("{\"id\":\"inv-6\",\"rid\":\"30003\",\"mode\":\"LOCK_3P\"}")));
        // The LOCK_3P mode brings up the private dialog under its own tag and wording.
        assertEquals("邀请你进入私密房间 30003（LOCK_3P）", text(dialog(room, "live_invite_private"), R.id.plain_text));
    }

    @Test
    public void aDateInviteIsAcceptedThroughTheServer() throws Exception {
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000",
                new GuestInviteDatePopupMessage(json("{\"from\":{\"id\":\"20002\",\"nickname\":\"小红\"},\"roomId\":\"30001\",\"handleType\":1}")));
        // The date invite is taken as the latest shown dialog rather than by tag.
        Dialog date = Await.until(() -> ShadowDialog.getLatestDialog());
        View content = date.getWindow().getDecorView();
        assertEquals("小红 邀请你约会", text(content, R.id.plain_text));
        content.findViewById(R.id.plain_confirm).performClick();
        Await.until(() -> server.last("msg/v1/handleGuestInvite") != null);
        JsonObject sent = ViewCalls.sent(server, "msg/v1/handleGuestInvite");
        assertEquals("20002", sent.get("uid").getAsString());
        assertEquals("30001", sent.get("roomId").getAsString());
        // Accepting sends inviteHandle 2, together with the inviter's uid and the room.
        assertEquals(2, sent.get("inviteHandle").getAsInt());
        // The dialog closes after the server has accepted.
        Await.until(() -> !date.isShowing());
    }

    @Test
    public void aPickedPartyModeOpensAndEntersItsRoom() throws Exception {
        server.answer("room/v2/getRoomTypes", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"mode\":\"CHAT_9P\"},{\"mode\":\"KTV\"}]}}");
        server.answer("room/v1/openRoom", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"30009\",\"mode\":\"KTV\"}}");
        List<Object> opened = new ArrayList<>();
        ApiRepository.getInstance().showRoomTypesV2(room, room.getSupportFragmentManager(), new AbstractRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                opened.add(data);
            }
        });
        View choose = dialog(room, "choose_party_mode");
        // Each row is rendered as a mode, a trailing space and a newline.
        assertEquals("CHAT_9P \nKTV \n", rows(choose));
        RoomExtras.clickRow(choose, 1);
        Await.until(() -> server.last("room/v1/openRoom") != null);
        // The second row's mode is the one opened.
        assertEquals("KTV", ViewCalls.sent(server, "room/v1/openRoom").get("mode").getAsString());
        assertEquals("30009", startedRoom().getStringExtra("roomId"));
        // The caller's callback receives the opened room's data.
        assertFalse(opened.isEmpty());
    }

    @Test
    public void theAnchorAddsAWishForAPickedGift() throws Exception {
        server.answer("wish/v1/getWishes", WISHES);
        server.answer("gift/v1/giftList", "{\"status\":0,\"msg\":\"\",\"data\":[{\"id\":\"g7\",\"giftName\":\"火箭\",\"coins\":500}]}");
        DialogHolder.getDialog().showAnchorWishListDialog(room.getSupportFragmentManager(), "10086", null);
        View list = dialog(room, "AnchorWishListDialog");
        // A wish row reads the gift name, then finished over target.
        assertEquals("玫瑰 3/10\n", rows(list));
        assertEquals("10086", ViewCalls.sent(server, "wish/v1/getWishes").get("userId").getAsString());
        // The anchor id here is the logged-in user's own, so confirm offers to add a wish by
        // opening the gift list.
        list.findViewById(R.id.plain_confirm).performClick();
        View gifts = dialog(room, "AddMyWishGifListDialog");
        assertEquals("火箭 500\n", rows(gifts));
        RoomExtras.clickRow(gifts, 0);
        View add = dialog(room, "AddMyWishGifDialog");
        ((EditText) add.findViewById(R.id.plain_input)).setText("8");
        // The next getWishes answer already includes the new wish, so the list's reload after
        // confirm shows it.
        server.answer("wish/v1/getWishes", WISHES.replace("\"finishNum\":3}", "\"finishNum\":3},{\"id\":\"w2\",\"giftName\":\"火箭\",\"num\":8,\"finishNum\":0}"));
        add.findViewById(R.id.plain_confirm).performClick();
        Await.until(() -> server.last("wish/v1/addMyWish") != null);
        JsonObject sent = ViewCalls.sent(server, "wish/v1/addMyWish");
        assertEquals("g7", sent.get("giftId").getAsString());
        // The typed count is sent as a number, not as text.
        assertEquals(8, sent.get("num").getAsInt());
        // The open list refreshes after the add without being reopened.
        Await.until(() -> rows(list).equals("玫瑰 3/10\n火箭 0/8\n"));
    }

    @Test
    public void anotherUserHelpsCompleteAnAnchorsWish() throws Exception {
        server.answer("wish/v1/getWishes", WISHES);
        server.answer("wish/v1/fulfillWish", "{\"status\":0,\"msg\":\"\",\"data\":null}");
        // An anchor id other than the user's makes a row click open the help dialog instead.
        DialogHolder.getDialog().showAnchorWishListDialog(room.getSupportFragmentManager(), "20001", null);
        View list = dialog(room, "AnchorWishListDialog");
        RoomExtras.clickRow(list, 0);
        View help = dialog(room, "AnchorWishCompleteDialog");
        // The help text shows the wish's received count over its target.
        assertEquals("玫瑰：已收到 3/10", text(help, R.id.plain_text));
        help.findViewById(R.id.plain_confirm).performClick();
        Await.until(() -> server.last("wish/v1/fulfillWish") != null);
        JsonObject sent = ViewCalls.sent(server, "wish/v1/fulfillWish");
        assertEquals("w1", sent.get("wishId").getAsString());
        assertEquals("20001", sent.get("anchorId").getAsString());
        // pid carries the room's id.
        assertEquals("30001", sent.get("pid").getAsString());
    }

    @Test
    public void aDoneDailyPartyTasksAwardIsReceived() throws Exception {
        server.answer("taskCenter/v2/partyTasks/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"t1\",\"name\":\"上麦10分钟\",\"award\":\"20金币\",\"finished\":true},"
                + "{\"id\":\"t2\",\"name\":\"送出1个礼物\",\"award\":\"10金币\"}]}}");
        server.answer("taskCenter/partyTasks/receiveAward", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        DialogHolder.getDialog().showPartyDailyTaskDialog(room);
        View tasks = dialog(room, "party_daily_task");
        // A finished task that is not yet received shows the receive label; a task with no
        // finished flag shows undone.
        assertEquals("上麦10分钟 20金币 领取\n送出1个礼物 10金币 未完成\n", rows(tasks));
        assertEquals("30001", ViewCalls.sent(server, "taskCenter/v2/partyTasks/list").get("roomId").getAsString());
        // Clicking the undone row sends nothing, so the only claim seen is for t1.
        RoomExtras.clickRow(tasks, 1);
        RoomExtras.clickRow(tasks, 0);
        Await.until(() -> server.last("taskCenter/partyTasks/receiveAward") != null);
        assertEquals("t1", ViewCalls.sent(server, "taskCenter/partyTasks/receiveAward").get("taskId").getAsString());
        // The toast uses the local award text.
        Await.until(() -> "已领取 20金币".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTaskAwardAnsweredAfterTheDialogClosedIsDropped() throws Exception {
        server.answer("taskCenter/v2/partyTasks/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"t1\",\"name\":\"上麦10分钟\",\"award\":\"20金币\",\"finished\":true}]}}");
        server.answer("taskCenter/partyTasks/receiveAward", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        DialogHolder.getDialog().showPartyDailyTaskDialog(room);
        View tasks = dialog(room, "party_daily_task");
        RoomExtras.clickRow(tasks, 0);
        // The answer is not handed to the main thread until the dialog has closed.
        for (int i = 0; i < 400 && server.last("taskCenter/partyTasks/receiveAward") == null; i++) {
            Thread.sleep(25);
        }
        ((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("party_daily_task")).dismiss();
        room.getSupportFragmentManager().executePendingTransactions();
        // Sleeping and then idling delivers any posted reply; since no toast appears, the reply
        // was dropped.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDailyCheckInShowsItsResult() throws Exception {
        server.answer("taskCenter/v1/checkInInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"days\":2,\"award\":\"5金币\"}}");
        server.answer("userCenter/v1/checkIn/click", "{\"status\":0,\"msg\":\"\",\"data\":{\"days\":3,\"award\":\"5金币\"}}");
        List<String> heard = new ArrayList<>();
        DialogHolder.getDialog().showUserSignInDialog(room, () -> heard.add("signed"));
        View sign = dialog(room, "user_sign_in");
        // Two lines: the streak in days and today's award, both from checkInInfo.
        Await.until(() -> text(sign, R.id.plain_text).equals("已连续签到 2 天\n今日奖励：5金币"));
        sign.findViewById(R.id.plain_confirm).performClick();
        // Waits until the callback has run, then takes the result dialog that was shown.
        Dialog done = Await.until(() -> heard.isEmpty() ? null : ShadowDialog.getLatestDialog());
        // The result uses the click answer's days, 3, not the info answer's 2.
        assertEquals("获得 5金币\n已连续签到 3 天", text(done.getWindow().getDecorView(), R.id.plain_text));
    }

    @Test
    public void aPickedReservePriceIsSetForTheRoomsAuction() throws Exception {
        server.answer("roomGame/v1/auction/config", "{\"status\":0,\"msg\":\"\",\"data\":{\"prices\":[100,520]}}");
        server.answer("roomGame/v1/auction/record", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"nickname\":\"小红\",\"buyerNickname\":\"阿明\",\"price\":888}]}}");
        DialogHolder.getDialog().showReservePriceDialog(room);
        View prices = dialog(room, "reserve_price");
        // Prices are shown with the coin unit and a trailing space.
        assertEquals("100 金币 \n520 金币 \n", rows(prices));
        // The latest auction record is shown as buyer, price and seller.
        Await.until(() -> text(prices, R.id.plain_text).equals("阿明 以 888 金币拍下 小红"));
        assertEquals("30001", ViewCalls.sent(server, "roomGame/v1/auction/record").get("roomId").getAsString());
        // Row 1 is 520, which is the price sent.
        RoomExtras.clickRow(prices, 1);
        Await.until(() -> server.last("roomGame/v1/auction/priceSetting") != null);
        JsonObject sent = ViewCalls.sent(server, "roomGame/v1/auction/priceSetting");
        assertEquals("30001", sent.get("roomId").getAsString());
        assertEquals(520, sent.get("price").getAsInt());
    }

    @Test
    public void theAwardCentreShowsThisAndLastWeeksRewards() throws Exception {
        server.answer("call/v1/interactiveReward", "{\"status\":0,\"msg\":\"\",\"data\":{\"reward\":120,\"rule\":\"每回复一条消息得1积分\"}}");
        server.answer("call/v1/rewardLastWeek", "{\"status\":0,\"msg\":\"\",\"data\":{\"reward\":300}}");
        DialogHolder.getDialog().showAwardCenterDialog(room);
        View award = dialog(room, "award_center");
        // Three lines from two requests: this week's reward and rule, then last week's reward.
        Await.until(() -> text(award, R.id.plain_text).equals("本周互动奖励：120 积分\n每回复一条消息得1积分\n上周奖励：300 积分"));
    }

    @Test
    public void aRunningActivityOpensItsPage() throws Exception {
        server.answer("activity/v1/getRankList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"title\":\"周年庆\",\"desc\":\"充值返利\",\"url\":\"https://chat-server.example:8443/zq.html\"}]}}");
        DialogHolder.getDialog().showZQActivitiesDialog(room.getSupportFragmentManager());
        View activities = dialog(room, "ZQActivitiesDialog");
        assertEquals("周年庆 充值返利\n", rows(activities));
        RoomExtras.clickRow(activities, 0);
        Intent page = Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The activity's page url travels in the started intent.
        assertTrue(page.toUri(0).contains("zq.html"));
    }

    @Test
    public void becomingAPartyVipOpensThePartyVipPurchase() throws Exception {
        DialogHolder.getDialog().showBecomePartyVipDialog(room.getSupportFragmentManager());
        dialog(room, "party_vip").findViewById(R.id.plain_confirm).performClick();
        Intent buy = Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(V3BuyVipActivity.class.getName(), buy.getComponent().getClassName());
    }

    @Test
    public void theHostsDurationSubsidyShowsTodaysTaskAndAMonthsDays() throws Exception {
        server.answer("durationSubsidyTask/v1/findDurationSubsidyTask", "{\"status\":0,\"msg\":\"\",\"data\":{\"liveMinutes\":40,\"targetMinutes\":120,\"subsidy\":\"30元\"}}");
        server.answer("durationSubsidyTask/v1/months", "{\"status\":0,\"msg\":\"\",\"data\":[\"2026-12\",\"2026-11\"]}");
        server.answer("durationSubsidyTask/v1/findDurationSubsidyDetails", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"date\":\"12-01\",\"liveMinutes\":130,\"subsidy\":\"30元\"}]}}");
        DurationSubsidyActivity screen = Robolectric.buildActivity(DurationSubsidyActivity.class).setup().get();
        TextView header = screen.findViewById(R.id.line_list_header);
        // The header joins today's task with the first month listed, and the details request uses
        // that month.
        Await.until(() -> header.getText().toString().equals("今日开播 40/120 分钟，补贴 30元\n2026-12"));
        RecyclerView days = screen.findViewById(R.id.line_list);
        Await.until(() -> days.getAdapter().getItemCount() == 1);
        assertEquals("2026-12", ViewCalls.sent(server, "durationSubsidyTask/v1/findDurationSubsidyDetails").get("month").getAsString());
        // A header tap switches the details request to the next month in the list.
        header.performClick();
        Await.until(() -> "2026-11".equals(ViewCalls.sent(server, "durationSubsidyTask/v1/findDurationSubsidyDetails").get("month").getAsString()));
    }

    @Test
    public void anAccostedVideoDateUserLeavesTheList() throws Exception {
        server.answer("home/v1/videoDate/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20002\",\"nickname\":\"小红\",\"videoPrice\":30},{\"id\":\"20003\",\"nickname\":\"小兰\",\"videoPrice\":20}]}}");
        VideoDateActivity screen = Robolectric.buildActivity(VideoDateActivity.class).setup().get();
        RecyclerView users = screen.findViewById(R.id.line_list);
        Await.until(() -> users.getAdapter().getItemCount() == 2);
        users.measure(0, 0);
        // Laying out by hand binds the rows so row 1 can be clicked.
        users.layout(0, 0, 1000, 2000);
        users.getChildAt(1).performClick();
        // Accosting a user removes that row from the list, leaving one.
        Await.until(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("20002", ViewCalls.sent(server, "user/v1/accostFemale").get("targetId").getAsString());
    }

    @Test
    public void theOnePersonLiveShowsItsConditionAndTask() throws Exception {
        server.answer("anchorCenter/v1/singleLiveCondition", "{\"status\":0,\"msg\":\"\",\"data\":{\"qualified\":false,\"condition\":\"完成实名认证\"}}");
        server.answer("anchorCenter/v1/singleLiveTask", "{\"status\":0,\"msg\":\"\",\"data\":{\"title\":\"单人开播\",\"liveMinutes\":15,\"targetMinutes\":60,\"award\":\"50积分\"}}");
        SingleLiveTaskActivity screen = Robolectric.buildActivity(SingleLiveTaskActivity.class).setup().get();
        // The header shows the unmet live condition.
        Await.until(() -> text(screen.findViewById(android.R.id.content), R.id.line_list_header).equals("未满足开播条件：完成实名认证"));
        // The status line shows the task's progress in minutes and its award.
        Await.until(() -> text(screen.findViewById(android.R.id.content), R.id.screen_status).equals("单人开播：15/60 分钟，奖励 50积分"));
    }
}
