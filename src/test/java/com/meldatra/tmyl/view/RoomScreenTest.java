/*
 * Drives the live room screen end to end under Robolectric. Each test enters room 30001 through
 * the inherited enter helper, which answers the join from the local ChatServer. It then either
 * clicks views or injects chatroom messages with fromRoom. Finally it checks the screen, or reads
 * back the JSON the app sent with Screens.sent. Server answers come back off the main thread, so
 * every check that depends on them goes through await, which runs the main looper until the
 * condition holds. The base class starts a fresh server and login for each test and leaves the
 * room afterwards, so no room state is carried between tests.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;
import com.meldatra.tmyl.view.fragment.dating.VideoP3RoomFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room screen: entered through RoomManager, it joins and shows the server's seats and notice and the IM's messages; mic, text, gifts and leaving. */
@RunWith(RobolectricTestRunner.class)
public class RoomScreenTest extends RoomScreens {
    /**
     * Returns the text of one message row. A RecyclerView binds no holders until it has been
     * measured and laid out, so the list gets a manual layout pass first; without it
     * findViewHolderForAdapterPosition returns null. The 4000-pixel height is there so the early
     * rows are laid out. A row whose item has no item_crmsg_flowlayout view is treated as being a
     * TextView itself. A position that was not laid out gives a null holder, and the call then
     * fails with a NullPointerException.
     */
    private static String row(LiveRoomActivity room, int position) {
        RecyclerView list = room.findViewById(R.id.live_room_messages);
        // MeasureSpec value 0 is UNSPECIFIED with size 0, so the list sizes itself freely before
        // the fixed layout bounds are applied.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView text = holder.itemView.findViewById(R.id.item_crmsg_flowlayout);
        return (text != null ? text : (TextView) holder.itemView).getText().toString();
    }

    /**
     * Seat children follow the micList order of the join answer. In the default ROOM, index 0 is
     * the host and indexes 1 and 2 are empty.
     */
    private static View seat(LiveRoomActivity room, int index) {
        return ((GridLayout) room.findViewById(R.id.room_seats_grid)).getChildAt(index);
    }

    @Test
    public void enteringShowsTheModesSeatsTheNoticeAndThePeersMessages() throws Exception {
        LiveRoomActivity room = enter();
        // The OPEN_3P mode in the join answer is expected to put a VideoP3RoomFragment in the
        // seats container.
        Fragment body = room.getSupportFragmentManager().findFragmentById(R.id.live_room_seats);
        assertTrue(body instanceof VideoP3RoomFragment);
        // Three seats, one for each entry in ROOM's micList.
        assertEquals(3, ((GridLayout) room.findViewById(R.id.room_seats_grid)).getChildCount());
        // Seat 0 shows the roleName from HOST, not the user's nickname.
        assertEquals("金牌主播", ((TextView) seat(room, 0).findViewById(R.id.video_anchor_level)).getText().toString());
        // The join answer's roomNotice goes to the notice view, while its notice field ("文明聊天")
        // becomes message row 0, as checked on the next line.
        assertEquals("今晚八点开播", ((TextView) room.findViewById(R.id.live_room_notice)).getText().toString());
        assertEquals("文明聊天", row(room, 0));

        // The extra carries the sender's user JSON. The row gets its "小红：" prefix from that
        // nickname, not from the sender id passed to fromRoom.
        TextMessage text = TextMessage.obtain("大家好");
        text.setExtra(PEER);
        fromRoom("20002", text);
        // The list grows from the notice row to two rows. Waiting on the count first makes sure
        // row 1 exists before it is read.
        await(() -> Screens.count(room, R.id.live_room_messages) == 2);
        assertTrue(row(room, 1).contains("小红：大家好"));
    }

    @Test
    public void theMicButtonAppliesAndTheMicMessageSeatsTheUserThenLeaves() throws Exception {
        LiveRoomActivity room = enter();
        // As audience with an empty seat, the mic button is expected to apply rather than show a
        // dialog.
        room.findViewById(R.id.live_room_mic).performClick();
        await(() -> server.last("room/v1/mic/apply") != null);
        // The expected micPos 1 is the seat after the host's, and it is empty in the join answer.
        assertEquals(1, Screens.sent(server, "room/v1/mic/apply").get("micPos").getAsInt());

        // A mic-control message with cmd UP that targets the logged-in user 10086. Its full seat
        // list puts 阿明, USER_DATA's nickname, on seat 1 and leaves seat 2 empty. The screen
        // redraws every seat from this list, so the host entry must be repeated here.
        fromRoom("10000", new RoomMicPositionControlMessage(("{\"cmd\":\"UP\",\"targetUserId\":\"10086\",\"micPosList\":["
                + "{\"roomId\":\"30001\",\"user\":" + HOST + "},{\"roomId\":\"30001\",\"user\":{\"id\":\"10086\",\"nickname\":\"阿明\"}},"
                + "{\"roomId\":\"30001\"}]}").getBytes(StandardCharsets.UTF_8)));
        // isOnMic turning true is the signal that the message was applied. After that, the seat
        // name and the button label can be read without a further wait.
        await(() -> RoomManager.getInstance().isOnMic());
        assertEquals("阿明", ((TextView) seat(room, 1).findViewById(R.id.video_name)).getText().toString());
        assertEquals(room.getString(R.string.room_mic_down), ((TextView) room.findViewById(R.id.live_room_mic)).getText().toString());

        // The same button, tapped while on the mic, is expected to send a DOWN control instead of
        // another apply.
        room.findViewById(R.id.live_room_mic).performClick();
        await(() -> server.last("room/v1/mic/control") != null);
        assertEquals("DOWN", Screens.sent(server, "room/v1/mic/control").get("cmd").getAsString());
    }

    @Test
    public void inAPrivateRoomTheMicButtonAppliesForThePrivateDateAtItsPrice() throws Exception {
        // Logs in again with a role field added to the user. The replace works because the quoted
        // "gender" key occurs once in USER_DATA.
        com.meldatra.tmyl.comm.UserSession.getInstance().onLoginSuccess(new com.google.gson.Gson().fromJson(
                Screens.USER_DATA.replace("\"gender\"", "\"role\":\"NORMAL\",\"gender\""), com.meldatra.tmyl.bean.response.UserInfoBean.class));
        // LOCK_3P marks the room as private, and joinMikePrice 30 is inserted before the quoted
        // "notice" key. That key does not match "roomNotice", which is written with its own
        // opening quote.
        LiveRoomActivity room = enter(ROOM.replace("OPEN_3P", "LOCK_3P").replace("\"notice\"", "\"joinMikePrice\":30,\"notice\""));
        room.findViewById(R.id.live_room_mic).performClick();
        // The confirm dialog is the latest one shown, because tapping the mic is the only action
        // since entering.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog text is expected to quote the price of 30 from the join answer.
        assertTrue(((TextView) ask.findViewById(R.id.plain_text)).getText().toString().contains("30"));
        ask.findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("room/v1/mic/apply") != null);
        // JsonObject.get returns null for an absent member, so this asserts that the private-date
        // apply carries no seat position.
        assertTrue(Screens.sent(server, "room/v1/mic/apply").get("micPos") == null);
    }

    @Test
    public void theInputOpensThePopupWithItsTextAndWhatThePopupSendsGoesToTheRoom() throws Exception {
        LiveRoomActivity room = enter();
        ((EditText) room.findViewById(R.id.live_room_input)).setText("@小红");
        // Tapping the input opens the input popup instead of typing in place. The 200 ms idle lets
        // the posted popup show before getLatestPopupWindow reads it.
        room.findViewById(R.id.live_room_input).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.popup_input_et)).append("晚上好");
        UserDialogsTest.allowClick();
        popup.findViewById(R.id.popup_input_send).performClick();
        UserDialogsTest.allowClick();
        await(() -> server.last("room/v1/sendRoomMsg") != null);
        // The content reaches the server request unchanged: the mention the input held, then the
        // text added in the popup.
        assertEquals("@小红 晚上好", Screens.sent(server, "room/v1/sendRoomMsg").get("content").getAsString());
    }

    @Test
    public void aQuickGreetingTappedInThePopupIsSentToTheRoom() throws Exception {
        // The quick greetings are read from the config entry voiceRoomHiWords. It is saved before
        // entering so that the popup's greeting list holds exactly one item, "欢迎欢迎".
        com.meldatra.tmyl.comm.DatabaseManager.getInstance().getConfigDao().saveAll(java.util.Collections.singletonList(
                new com.meldatra.tmyl.bean.db.ConfigEntity("voiceRoomHiWords", "欢迎欢迎")));
        LiveRoomActivity room = enter();
        room.findViewById(R.id.live_room_input).performClick();
        RecyclerView greetings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_quick_greet);
        // The greeting list needs a layout pass of its own before its holders exist, just as the
        // message list does in row.
        greetings.measure(0, 0);
        greetings.layout(0, 0, 1080, 200);
        // The size of the IM client's sent list is recorded before the tap. The message at that
        // index is therefore the one the tap produced, even if entering already sent some.
        int sentBefore = RongIMClient.getSentMessages().size();
        greetings.findViewHolderForAdapterPosition(0).itemView.performClick();
        Message sent = RongIMClient.getSentMessages().get(sentBefore);
        // The greeting goes straight to the chatroom through the IM client as a TextMessage; this
        // test expects no server request.
        assertEquals(Conversation.ConversationType.CHATROOM, sent.getConversationType());
        assertEquals("欢迎欢迎", ((TextMessage) sent.getContent()).getContent());
    }

    @Test
    public void aPeersGiftPlaysAndIsListed() throws Exception {
        LiveRoomActivity room = enter();
        // A real image file on disk, so the gift image can load. The next test uses a missing path
        // to cover the failure case.
        String image = new java.io.File("src/main/res/mipmap-mdpi/ic_launcher.png").getAbsolutePath();
        // senderInfo embeds PEER as a JSON object, while extra embeds it through toJson, which
        // makes it a quoted and escaped string. giftCount 3 and receiverName 主播 are the values the
        // banner and the row must show.
        fromRoom("20002", new RoomGiftMessage(("{\"senderInfo\":" + PEER + ",\"receiverId\":\"20001\",\"receiverName\":\"主播\","
                + "\"giftCount\":3,\"giftImgUrl\":\"" + image + "\",\"extra\":" + new com.google.gson.Gson().toJson(PEER) + "}").getBytes(StandardCharsets.UTF_8)));
        await(() -> Screens.count(room, R.id.live_room_messages) == 2);
        // The gift banner is read as one string of all its TextViews, so the check does not depend
        // on how the banner splits its text.
        String banner = allText(room.findViewById(R.id.live_room_gifts));
        // The banner writes the count with a Latin x ("x3"). The message row below uses the
        // multiplication sign "×3".
        assertTrue(banner, banner.contains("小红 送给 主播") && banner.contains("x3"));
        // The gift adds exactly one row after the notice row, even though it also plays in the
        // banner.
        assertEquals(2, Screens.count(room, R.id.live_room_messages));
        // The row names giver and receiver once the gift's image has come, with the count after it.
        await(() -> row(room, 1).contains("×3"));
        // The row starts with the giver's nickname and has no space in "送给主播", unlike the banner's
        // "小红 送给 主播".
        assertTrue(row(room, 1), row(room, 1).startsWith("小红") && row(room, 1).contains("送给主播"));
    }

    @Test
    public void aGiftWhoseImageFailsStillNamesGiverAndReceiver() throws Exception {
        LiveRoomActivity room = enter();
        // The image path does not exist, so the image load fails.
        fromRoom("20002", new RoomGiftMessage(("{\"senderInfo\":" + PEER + ",\"receiverId\":\"20001\",\"receiverName\":\"主播\","
                + "\"giftCount\":3,\"giftImgUrl\":\"/no/such/gift.png\",\"extra\":" + new com.google.gson.Gson().toJson(PEER) + "}").getBytes(StandardCharsets.UTF_8)));
        await(() -> Screens.count(room, R.id.live_room_messages) == 2);
        // Only the names are awaited here. The "×3" count that the previous test waits for is not
        // expected when the image fails.
        await(() -> row(room, 1).startsWith("小红") && row(room, 1).contains("送给主播"));
    }

    @Test
    public void aPeersEnvelopeInTheRoomIsOfferedForGrabbing() throws Exception {
        LiveRoomActivity room = enter();
        // A VOICE_PARTY envelope for room 30001, the room the screen is in, is expected to open
        // the grab dialog.
        RedEnvelopeMsg envelope = new RedEnvelopeMsg();
        envelope.setRedEnvelopeId("e1");
        envelope.setRedEnvelopeType(RedEnvelopeType.VOICE_PARTY);
        envelope.setRoomId("30001");
        envelope.setTitle("恭喜发财");
        fromRoom("20002", envelope);
        // The fragment can be added before its view is created. So the lookup is awaited first,
        // with Await.until yielding the found fragment, and the view is awaited on the next line.
        Fragment grab = Await.until(() -> room.getSupportFragmentManager().findFragmentByTag("grab_red_package"));
        await(() -> grab.getView() != null);
        // The dialog title shows the envelope's title unchanged.
        assertEquals("恭喜发财", ((TextView) grab.getView().findViewById(R.id.plain_title)).getText().toString());
    }

    /**
     * Gathers the text of every TextView under a view, depth first and in child order, each one
     * followed by a space. A view that is neither a TextView nor a ViewGroup gives "", because the
     * loop condition ends at once. EditTexts count as TextViews. Example: a banner holding
     * TextViews "小红 送给 主播" and "x3" gives "小红 送给 主播 x3 ".
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            text.append(allText(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void theGiftButtonSendsThePickedGiftInTheTypedCountToTheSeatedUsers() throws Exception {
        LiveRoomActivity room = enter();
        // The room's gift button opens the gift panel that the helper below expects to find under
        // the tag send_gift.
        room.findViewById(R.id.live_room_gift).performClick();
        com.google.gson.JsonObject sent = sendSecondGiftThrice(room);
        // Only the seated host 20001 is a receiver. The logged-in user is audience and holds no
        // seat.
        assertEquals("[\"20001\"]", sent.get("userIds").toString());
        assertEquals("30001", sent.get("roomId").getAsString());
    }

    @Test
    public void theChatsGiftButtonSendsToThePeer() throws Exception {
        // The chat screen asks beforeChat when it opens, so the answer is registered before the
        // conversation is started.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\",\"switchConfig\":{}}}");
        // Opening the conversation only starts ConversationActivity. The next line builds that
        // activity from the intent it started.
        RongCloudManager.getInstance().openConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, "20010", ChatSource.SESSION_LIST);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.ext_main_more_gift).performClick();
        com.google.gson.JsonObject sent = sendSecondGiftThrice(chat);
        // In a private chat, the receiver is the conversation's target 20010, and no room id is
        // sent.
        assertEquals("[\"20010\"]", sent.get("userIds").toString());
        assertTrue(sent.get("roomId") == null);
    }

    /** In the gift panel the screen shows: picks the server's second gift, types 3 and sends; the request the server got. */
    private com.google.gson.JsonObject sendSecondGiftThrice(androidx.fragment.app.FragmentActivity screen) throws Exception {
        // The gift list answer must be in place before the panel requests it. The second gift, g2
        // "跑车", is the one picked.
        server.answer("gift/v1/giftList", "{\"status\":0,\"msg\":\"\",\"data\":[{\"id\":\"g1\",\"giftName\":\"玫瑰\",\"coins\":10},"
                + "{\"id\":\"g2\",\"giftName\":\"跑车\",\"coins\":500}]}");
        // Idling lets the panel's fragment transaction commit, so findFragmentByTag can find
        // send_gift.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View panel = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("send_gift")).getView();
        RecyclerView gifts = panel.findViewById(R.id.send_gift_list);
        // Waits until the list answer has filled the adapter with both gifts, before any layout
        // pass.
        await(() -> gifts.getAdapter().getItemCount() == 2);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1000);
        RecyclerView.ViewHolder second = gifts.findViewHolderForAdapterPosition(1);
        // Checks that position 1 really is the second gift before it is clicked.
        assertEquals("跑车", ((TextView) second.itemView.findViewById(R.id.item_gift_name)).getText().toString());
        second.itemView.performClick();
        // A count too long for an int sends nothing.
        ((EditText) panel.findViewById(R.id.send_gift_count)).setText("99999999999");
        panel.findViewById(R.id.send_gift_send).performClick();
        ((EditText) panel.findViewById(R.id.send_gift_count)).setText("3");
        panel.findViewById(R.id.send_gift_send).performClick();
        await(() -> server.last("gift/v1/sendGift") != null);
        com.google.gson.JsonObject sent = Screens.sent(server, "gift/v1/sendGift");
        // The gift id and count are read from the request body, the same whether the panel was
        // opened from a room or from a chat.
        assertEquals("g2", sent.get("gid").getAsString());
        assertEquals(3, sent.get("num").getAsInt());
        return sent;
    }

    @Test
    public void tappingASeatShowsTheServersCardOfItsUserAndFollows() throws Exception {
        // The card is built from this userInfo answer: the area, age, desc and follow state shown
        // below all come from it.
        server.answer("room/v1/userInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"20001\",\"nickname\":\"主播\",\"age\":24,"
                + "\"area\":\"杭州\",\"desc\":\"爱唱歌\",\"follow\":false}}");
        LiveRoomActivity room = enter();
        // Seat 0 holds the host 20001, so the card is opened for that user.
        seat(room, 0).performClick();
        // Idling commits the card's DialogFragment, so it can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View card = ((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("user_profile_card")).getView();
        // Waits for the answer to fill the name, because the card may show before the userInfo
        // answer arrives.
        await(() -> "主播".equals(((TextView) card.findViewById(R.id.user_card_name)).getText().toString()));
        // The card requests its user by the seat's user id, under targetUserId.
        assertEquals("20001", Screens.sent(server, "room/v1/userInfo").get("targetUserId").getAsString());
        // The info line is built as area, " · ", age followed by 岁, a line break, then desc: 杭州,
        // 24 and 爱唱歌 give "杭州 · 24岁\n爱唱歌".
        assertEquals("杭州 · 24岁\n爱唱歌", ((TextView) card.findViewById(R.id.user_card_info)).getText().toString());
        // As audience the viewer cannot kick, so that button is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.user_card_kick).getVisibility());
        server.answer("user/v1/follow", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        card.findViewById(R.id.user_card_follow).performClick();
        await(() -> server.last("user/v1/follow") != null);
        // The follow request body is checked as raw text, only for the target id.
        assertTrue(server.last("user/v1/follow").body.contains("20001"));
    }

    @Test
    public void theOwnerMutesASeatedUserFromTheCardAfterTheConfirm() throws Exception {
        server.answer("room/v1/userInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"20002\",\"nickname\":\"小红\"}}");
        // The user enters as OWNER, and seat 0 holds PEER instead of HOST. The replaced text
        // begins with "[" so that it matches only the first micList entry; the creator field keeps
        // the host.
        LiveRoomActivity room = enter(ROOM.replace("AUDIENCE", "OWNER").replace("[{\"roomId\":\"30001\",\"user\":" + HOST + "}",
                "[{\"roomId\":\"30001\",\"user\":" + PEER + "}"));
        UserDialogsTest.allowClick();
        seat(room, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View card = ((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("user_profile_card")).getView();
        // Muting first opens a confirm, found under the tag shutup once the looper has run.
        card.findViewById(R.id.user_card_mute).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View confirm = ((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("shutup")).getView();
        // Nothing is sent before the confirm is tapped.
        assertTrue(server.last("room/v1/banRoomSpeak") == null);
        confirm.findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("room/v1/banRoomSpeak") != null);
        com.google.gson.JsonObject sent = Screens.sent(server, "room/v1/banRoomSpeak");
        assertEquals("30001", sent.get("roomId").getAsString());
        // The ban targets the seated user shown on the card, in the current room.
        assertEquals("20002", sent.get("targetUserId").getAsString());
    }

    @Test
    public void leavingAsksThenTellsTheServerAndClosesTheScreen() throws Exception {
        LiveRoomActivity room = enter();
        // Leaving asks first. The exit dialog is committed by the idle on the next line.
        room.findViewById(R.id.live_room_exit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                room.getSupportFragmentManager().findFragmentByTag("ExitRoomDialog");
        // The exit text is expected to name 主播, who is both the room's creator and its seated host
        // in ROOM.
        assertTrue(((TextView) dialog.getView().findViewById(R.id.plain_text)).getText().toString().contains("主播"));
        dialog.getView().findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("room/v1/leaveRoom") != null);
        // Once leaveRoom has been sent, the screen is finishing and the manager no longer reports
        // being in a room.
        assertTrue(room.isFinishing());
        assertTrue(!RoomManager.getInstance().isInRoom());
    }

    @Test
    public void aHostLeavingClosesTheRoomAndSeesTheLivesSummary() throws Exception {
        // An owner leaving is expected to close the room as well as leave it.
        LiveRoomActivity room = enter(ROOM.replace("AUDIENCE", "OWNER"));
        room.findViewById(R.id.live_room_exit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ExitRoomDialog"))
                .getView().findViewById(R.id.plain_confirm).performClick();
        // Both requests are awaited, because the order in which they arrive is not fixed by this
        // test.
        await(() -> server.last("room/v1/closeRoom") != null && server.last("room/v1/leaveRoom") != null);
        assertEquals("30001", Screens.sent(server, "room/v1/closeRoom").get("roomId").getAsString());

        // LiveEndActivity asks for this answer when it is set up, so the answer is registered
        // before that activity is built.
        server.answer("room/v1/liveEndInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"阿明\",\"liveTime\":\"01:20:00\","
                + "\"income\":\"860\",\"peopleCount\":42}}");
        // The exit started LiveEndActivity. It is built here from that intent, because Robolectric
        // does not start activities by itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.meldatra.tmyl.view.activity.dating.LiveEndActivity end = Robolectric.buildActivity(
                com.meldatra.tmyl.view.activity.dating.LiveEndActivity.class, next).setup().get();
        TextView income = end.findViewById(R.id.liveend_income);
        // Income is awaited because it arrives with the liveEndInfo answer. The other labels are
        // filled from the same answer, so they are read without waiting.
        await(() -> income.getText().toString().contains("860"));
        assertEquals("30001", Screens.sent(server, "room/v1/liveEndInfo").get("roomId").getAsString());
        // The time and viewer count are shown after fixed labels.
        assertEquals("直播时长：01:20:00", ((TextView) end.findViewById(R.id.liveend_live_time)).getText().toString());
        assertEquals("观看人数：42", ((TextView) end.findViewById(R.id.liveend_people_count)).getText().toString());
    }

    @Test
    public void aHostMovedToATransferredRoomSeesTheLastRoomsLiveData() throws Exception {
        // A plain FragmentActivity is set up before the room is entered.
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // The room entered as owner is 30001. Its activity is not kept, because the test follows
        // the new screen that the move starts.
        enter(ROOM.replace("AUDIENCE", "OWNER"));
        // These numbers belong to the room being left. The moved screen is expected to show them.
        server.answer("room/v1/liveEndInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"liveTime\":\"00:40:00\",\"income\":\"120\",\"peopleCount\":35}}");
        // The app drops a second entry within 100 ms of clock time; the move's 1 s delay passes on the looper alone.
        Thread.sleep(100);
        // A transfer-success message from the system sender names the new room 30002.
        fromRoom("10000", new com.meldatra.tmyl.message.content.RoomTransferModeSucMessage(
                "{\"roomId\":\"30002\"}".getBytes(StandardCharsets.UTF_8)));
        // 1100 ms of looper time covers the move's 1 s delay with some margin.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        Intent next = com.meldatra.tmyl.Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The new screen is started for the room named in the message.
        assertEquals("30002", next.getStringExtra("roomId"));
        // The moved screen joins on setup, so its join answer is registered first. The replace
        // turns every 30001 in ROOM into 30002, both the room id and the micList entries.
        server.answer("room/v1/joinRoom", ROOM.replace("30001", "30002").replace("AUDIENCE", "OWNER"));
        LiveRoomActivity moved = Robolectric.buildActivity(LiveRoomActivity.class, next).setup().get();
        await(() -> moved.getSupportFragmentManager().findFragmentByTag("trans_room_pre_livedata") != null);
        // The live data is requested for the old room 30001, not for the room just entered.
        assertEquals("30001", Screens.sent(server, "room/v1/liveEndInfo").get("roomId").getAsString());
        androidx.fragment.app.DialogFragment data = (androidx.fragment.app.DialogFragment)
                moved.getSupportFragmentManager().findFragmentByTag("trans_room_pre_livedata");
        // Idling makes sure the dialog's view is created and filled before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String shown = ((TextView) data.getView().findViewById(R.id.plain_text)).getText().toString();
        assertTrue(shown, shown.contains("00:40:00") && shown.contains("120") && shown.contains("35"));
    }

    @Test
    public void aKickOutOfTheRoomClosesTheScreen() throws Exception {
        LiveRoomActivity room = enter();
        // A member-count message carrying cmd KICK that targets the logged-in user 10086. It
        // should close the screen and leave the room without any tap.
        fromRoom("10000", new RoomMemberCountInfoMessage("{\"cmd\":\"KICK\",\"targetUserId\":\"10086\"}".getBytes(StandardCharsets.UTF_8)));
        await(room::isFinishing);
        assertTrue(!RoomManager.getInstance().isInRoom());
    }

    @Test
    public void theRoomListShowsThePinnedAndListedRoomsAndFriendsAndEntersOne() throws Exception {
        // The room list requests three things: friends in rooms, a pinned room and a page of
        // rooms. Each is answered before the activity is built, because it requests them on setup.
        server.answer("room/v1/getRoomFriends", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"roomId\":\"30002\",\"roomName\":\"夜聊\",\"nickname\":\"小红\"}]}}");
        server.answer("room/v1/getRoomTop", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"roomId\":\"30009\",\"roomName\":\"置顶派对\"}]}}");
        // last true marks this as the only page, so exactly one listed row is expected.
        server.answer("room/v1/roomList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"roomId\":\"30001\",\"roomName\":\"欢乐派对\"}],\"last\":true}}");
        com.meldatra.tmyl.view.activity.dating.RoomListActivity rooms = Robolectric.buildActivity(
                com.meldatra.tmyl.view.activity.dating.RoomListActivity.class).setup().get();
        await(() -> Screens.count(rooms, R.id.room_list_rv) == 1);
        await(() -> "置顶派对".equals(((TextView) rooms.findViewById(R.id.room_list_top)).getText().toString()));
        // The first page requested is page 0.
        assertEquals(0, Screens.sent(server, "room/v1/roomList").get("pageNumber").getAsInt());
        await(() -> Screens.count(rooms, R.id.room_list_friends) == 1);
        RecyclerView friends = rooms.findViewById(R.id.room_list_friends);
        friends.measure(0, 0);
        friends.layout(0, 0, 1080, 200);
        // A friend row reads nickname, " 在 ", then room name.
        assertEquals("小红 在 夜聊", ((TextView) friends.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_conlist_live_name)).getText().toString());
        RecyclerView list = rooms.findViewById(R.id.room_list_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("欢乐派对", ((TextView) row.itemView.findViewById(R.id.item_conlist_live_name)).getText().toString());
        // Clicking a listed row starts the room screen for that row's room id.
        row.itemView.performClick();
        assertEquals("30001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("roomId"));
    }
}
