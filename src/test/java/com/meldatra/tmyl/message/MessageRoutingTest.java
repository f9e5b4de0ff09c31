/*
 * Starts the app with the privacy agreement stored and logs in, then injects IM messages as if
 * from PEER or system sender 10000. Each test checks one effect of the listeners
 * RongCloudManager.init registers: the launcher badge broadcast, the session's wallet, the room's
 * red envelope, its message queue or membership. Room tests first call joinRoom, which primes the
 * join answer and waits until RoomManager reports being in ROOM. Delivery and request answers
 * reach the code through the main looper, so each step is followed by idle() or await(). logOut
 * clears PEER's unread state, logs out if still logged in and drains the looper before stopping
 * the server.
 */
package com.meldatra.tmyl.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RedEnvelopeManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomDestroyNotifyMessage;
import com.meldatra.tmyl.message.content.RoomGiftMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.service.AppInitializer;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import chatserver.ChatServer;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the IM listeners that RongCloudManager.init registers do with a message a peer sends, and a text sent
 * from the chat screen. The SDKs start as SApplication starts them once the privacy agreement is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRoutingTest {
    private static final String ME = "10086";
    private static final String PEER = "20010";
    private static final String ROOM = "room-7";
    /**
     * The user starts with 5 coins, the value the dropped-message test expects to find unchanged.
     */
    private static final String USER = "{\"id\":\"" + ME + "\",\"nickname\":\"阿明\",\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\","
            + "\"token\":\"t-10086\",\"rcToken\":\"" + ME + "\",\"gender\":\"MALE\",\"wallet\":{\"coins\":5,\"point\":0}}";
    private ChatServer server;

    @Before
    public void startAndLogIn() throws Exception {
        server = new ChatServer().start();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance().putBoolean(PrivacyAgreeDialog.SP_PERMISSION_AGREE, true);
        // What an earlier start kept of the reg config: the room's RTC engine needs the Agora app id.
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app-1");
        // init runs after both prefs are written, so it sees the agreement and the app id.
        AppInitializer.init(app);
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(USER, UserInfoBean.class));
    }

    @After
    public void logOut() throws Exception {
        // Clearing PEER's unread state keeps unread counts from building up across tests.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, PEER, null);
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
        }
        // Runs whatever the logout posted before the server goes away.
        idle();
        server.shutdown();
    }

    @Test
    public void aPrivateMessageRaisesTheLauncherBadge() throws Exception {
        // Total unread across RongCloudManager.conversationTypes before the message. The badge
        // must be exactly one above it.
        int before = RongIMClient.getInstance().getTotalUnreadCount(RongCloudManager.conversationTypes);
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, PEER, PEER, TextMessage.obtain("在吗"));
        idle();
        Intent badge = null;
        // Keeps the last BADGE_COUNT_UPDATE broadcast, so an earlier one does not decide the
        // result. If none was sent, badge stays null and the test ends in a NullPointerException.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) badge = sent;
        }
        assertEquals(before + 1, badge.getIntExtra("badge_count", -1));
    }

    @Test
    public void aWalletChangeSavesTheCoins() throws Exception {
        // The wallet change carries 320 coins, which must replace the user's 5.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000",
                new UserWalletChangeMessage(bytes("{\"coins\":320,\"point\":15,\"superVip\":true}")));
        idle();
        assertEquals(320, UserSession.getInstance().getUserInfo().getWallet().getCoins());
        // Reloading from the cache shows the change was stored, not only set in memory.
        UserSession.getInstance().loadUserFromCache();
        assertEquals(320, UserSession.getInstance().getUserInfo().getWallet().getCoins());
    }

    @Test
    public void aMessageShownOnlyToOtherUsersIsDropped() throws Exception {
        UserWalletChangeMessage change = new UserWalletChangeMessage(bytes("{\"coins\":999,\"point\":0}"));
        // showUsers lists only 30001, not ME, so the message must be dropped and the wallet keeps
        // 5 coins.
        change.setExtra("{\"showUsers\":[\"30001\"]}");
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000", change);
        idle();
        assertEquals(5, UserSession.getInstance().getUserInfo().getWallet().getCoins());
    }

    @Test
    public void aRoomRedEnvelopeBecomesTheCurrentEnvelope() throws Exception {
        joinRoom();
        // The envelope's roomId is the joined room, and its id re-1 must become
        // RedEnvelopeManager's current envelope.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ROOM, PEER,
                new RedEnvelopeMsg(bytes("{\"redEnvelopeId\":\"re-1\",\"roomId\":\"" + ROOM + "\",\"coins\":100,\"redEnvelopeType\":\"VOICE_PARTY\"}")));
        idle();
        assertEquals("re-1", RedEnvelopeManager.getInstance().getCurrentRedEnvelope().getRedEnvelopeId());
    }

    @Test
    public void aRoomGiftJoinsTheRoomsMessageQueue() throws Exception {
        joinRoom();
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ROOM, PEER,
                new RoomGiftMessage(bytes("{\"receiverId\":\"" + ME + "\",\"receiverName\":\"阿明\",\"giftCount\":3,\"giftImgUrl\":\"https://media.example:8443/g/rose.png\"}")));
        idle();
        List<Message> queue = RoomManager.getInstance().getMessageQueue();
        // Taking the last entry assumes arrivals are appended to the queue in order.
        RoomGiftMessage gift = (RoomGiftMessage) queue.get(queue.size() - 1).getContent();
        assertEquals(3, gift.getGiftCount());
    }

    @Test
    public void aKickLeavesTheRoomOnlyWhenItNamesThisUser() throws Exception {
        joinRoom();
        // A KICK naming 30001 must leave this user in the room. The next one names ME and must
        // take them out.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ROOM, PEER,
                new RoomMemberCountInfoMessage(bytes("{\"cmd\":\"KICK\",\"targetUserId\":\"30001\"}")));
        idle();
        assertTrue(RoomManager.getInstance().isInRoom());
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ROOM, PEER,
                new RoomMemberCountInfoMessage(bytes("{\"cmd\":\"KICK\",\"targetUserId\":\"" + ME + "\"}")));
        idle();
        assertFalse(RoomManager.getInstance().isInRoom());
    }

    @Test
    public void aDestroyedRoomIsLeftAndItsLaterMessagesDropped() throws Exception {
        joinRoom();
        // The destroy notice has an empty payload. Its type alone takes the user out.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ROOM, PEER, new RoomDestroyNotifyMessage(bytes("{}")));
        idle();
        assertFalse(RoomManager.getInstance().isInRoom());
        // This envelope arrives after leaving, and no current envelope afterwards shows that it
        // was dropped.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ROOM, PEER,
                new RedEnvelopeMsg(bytes("{\"redEnvelopeId\":\"re-2\",\"redEnvelopeType\":\"VOICE_PARTY\"}")));
        idle();
        assertNull(RedEnvelopeManager.getInstance().getCurrentRedEnvelope());
    }

    @Test
    public void aTextFromTheChatScreenIsSentWithItsExtra() throws Exception {
        // beforeChat is primed for the screen, and beforeSendCheck for the send. The data.extra
        // string that beforeSendCheck returns is expected to become the message's extension.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"switchConfig\":{}}}");
        server.answer("msg/v1/beforeSendCheck", "{\"status\":0,\"msg\":\"\",\"data\":{\"extra\":\"{\\\"id\\\":\\\"" + ME + "\\\",\\\"nickname\\\":\\\"阿明\\\",\\\"age\\\":25}\"}}");
        Application app = RuntimeEnvironment.getApplication();
        // openConversation starts the chat screen by intent. The shadow captures that intent, and
        // the activity is built from it.
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, PEER, ChatSource.SESSION_LIST);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, open).setup();
        Activity screen = controller.get();
        // The count taken before sending lets the wait below end on the new message alone.
        int sentBefore = RongIMClient.getSentMessages().size();
        ((android.widget.EditText) screen.findViewById(R.id.rc_edit_text)).setText("你好呀");
        screen.findViewById(R.id.input_panel_send_btn).performClick();
        // The send waits on the beforeSendCheck answer, which comes off the main thread, so await
        // keeps idling until the sent list grows.
        List<Message> sent = await(() -> RongIMClient.getSentMessages().size() > sentBefore ? RongIMClient.getSentMessages() : null);
        Message text = sent.get(sent.size() - 1);
        assertEquals(PEER, text.getTargetId());
        assertEquals("你好呀", ((TextMessage) text.getContent()).getContent());
        // The extension's id and age 25 come from the server's extra, not from the stored user.
        ImMsgExt ext = ImMsgExt.parse(text);
        assertEquals(ME, ext.getId());
        assertEquals(Integer.valueOf(25), ext.getAge());
        // The check request must carry the typed text.
        assertTrue(server.last("msg/v1/beforeSendCheck").body.contains("你好呀"));
        // Runs the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /** Joins the room as the room screen does: the server's room info, then the IM chat room. */
    private void joinRoom() throws Exception {
        server.answer("room/v1/joinRoom", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"" + ROOM + "\",\"mode\":\"CHAT_9P\",\"role\":\"AUDIENCE\",\"micList\":[]}}");
        RoomInfoResponse[] joined = new RoomInfoResponse[1];
        RoomManager.getInstance().joinRoom(null, ROOM, new ChatRoomCallback<RoomInfoResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(RoomInfoResponse room) {
                joined[0] = room;
            }

            @Override
            public void onError(String message) {
                // A refused join throws with the server's message instead of leaving await to run
                // out.
                throw new AssertionError(message);
            }
        });
        await(() -> joined[0]);
        assertTrue(RoomManager.getInstance().isInRoom());
    }

    private static byte[] bytes(String json) {
        // UTF-8 bytes are what the message content constructors take as their JSON payload.
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value comes (requests are answered off the main thread), for up to five seconds. */
    private static <T> T await(Callable<T> value) throws Exception {
        // Each round idles before checking, so results posted to the main looper are delivered
        // first. A null result means "not yet", so a value that is really null can never be
        // awaited.
        for (int i = 0; i < 200; i++) {
            idle();
            T result = value.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("nothing came");
    }
}
