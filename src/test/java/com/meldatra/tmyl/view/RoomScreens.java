/*
 * Shared base for the room tests. setUp gives every test its own ChatServer and a logged-in user.
 * tearDown leaves any room without telling the server, then logs out and stops the server, so the
 * RoomManager singleton does not carry a room into the next test. enter answers the join, goes
 * through RoomManager.enterRoom and builds the activity from the intent that call started.
 * fromRoom delivers an incoming chatroom message for room 30001.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;

import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;

import static com.meldatra.tmyl.view.Screens.await;
import static org.robolectric.Shadows.shadowOf;

/** What the room tests share: the logged-in user, the server's room 30001, entering it as the app does, and its IM messages. */
abstract class RoomScreens {
    /**
     * The host user, put on seat 0 of ROOM and repeated in the mic message; the seat shows its
     * roleName.
     */
    static final String HOST = "{\"id\":\"20001\",\"nickname\":\"主播\",\"roleName\":\"金牌主播\"}";
    /**
     * The default join answer. Tests make variants of it by replacing strings, so OPEN_3P,
     * AUDIENCE, the quoted notice key and the opening of micList must keep appearing exactly once
     * and exactly as written. Its three micList entries become three seats, and only the first has
     * a user.
     */
    static final String ROOM = "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"30001\",\"mode\":\"OPEN_3P\",\"role\":\"AUDIENCE\","
            + "\"token\":\"rtc-30001\",\"notice\":\"文明聊天\",\"roomNotice\":\"今晚八点开播\",\"creator\":{\"id\":\"20001\",\"nickname\":\"主播\"},"
            + "\"micList\":[{\"roomId\":\"30001\",\"user\":" + HOST + "},{\"roomId\":\"30001\"},{\"roomId\":\"30001\"}],"
            + "\"streamConfig\":{\"enableStream\":false}}}";
    /**
     * The peer user, used as the sender of text, gift and seat messages.
     */
    static final String PEER = "{\"id\":\"20002\",\"nickname\":\"小红\",\"gender\":\"FEMALE\"}";
    /**
     * Replaced in every setUp, so each test's answers and recorded requests start empty.
     */
    ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        // The preference is in place before login() starts the SDKs.
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        Screens.login();
    }

    @After
    public void tearDown() throws Exception {
        // Leaves before logging out, while the session still holds the user. The null argument is
        // passed as it stands.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        Screens.logout();
        server.shutdown();
    }

    /** Enters the room as the app does (RoomManager.enterRoom) and waits for the join. */
    LiveRoomActivity enter() throws Exception {
        return enter(ROOM);
    }

    LiveRoomActivity enter(String joinAnswer) throws Exception {
        // The answer is registered before entering, so the join request that entering causes finds
        // it.
        server.answer("room/v1/joinRoom", joinAnswer);
        RoomManager.getInstance().enterRoom(RuntimeEnvironment.getApplication(), "30001", null, false);
        // Under Robolectric, enterRoom only records the started intent. The screen is built from
        // it on the next line.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, started).setup().get();
        // Both conditions are needed: the manager's join and the inflated seat grid can finish in
        // either order.
        await(() -> RoomManager.getInstance().isInRoom() && room.findViewById(R.id.room_seats_grid) != null);
        return room;
    }

    static void fromRoom(String sender, MessageContent content) {
        // Delivered as a CHATROOM message in room 30001, so the entered screen treats it as a
        // message from the room.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, "30001", sender, content);
    }

}
