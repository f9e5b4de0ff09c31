/*
 * Checks RoomManager's join and leave against a local ChatServer, the IM client's list of sent
 * messages and a second Agora engine, peer. peer sits in channel 30001 as uid 20001 and records
 * who joins and leaves. Each test primes room/v1/joinRoom, joins through the RoomManager singleton
 * and waits on recorder entries in heard. Being in the IM chat room is judged by whether a text
 * sent to the room shows up in sentToRoom's count. tearDown shuts the server, takes peer out of
 * the channel and logs out.
 */
package com.meldatra.tmyl.chatroom;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.role.ListenerRole;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.service.AppInitializer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Joining a room: the server's join, the IM chat room and the Agora channel; leaving undoes all three. */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerTest {
    /**
     * The RTC token rtc-30001 and room id 30001 are the token and channel that peer joins with, so
     * both engines meet in one channel. Streaming is off.
     */
    private static final String ROOM = "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"30001\",\"mode\":\"CHAT_9P\",\"role\":\"AUDIENCE\","
            + "\"token\":\"rtc-30001\",\"micList\":[],\"streamConfig\":{\"enableStream\":false}}}";
    private ChatServer server;
    private RtcEngine peer;
    /**
     * Both lists are copy-on-write because engine and request callbacks may add to them while the
     * test thread polls with Await.until.
     */
    private final List<String> peerSaw = new CopyOnWriteArrayList<>();
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        AppInitializer.start(RuntimeEnvironment.getApplication(), true);
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"rc-10086\"}", UserInfoBean.class));
        peer = RtcEngine.create(RuntimeEnvironment.getApplication(), "agora-app", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                peerSaw.add("joined " + uid);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                peerSaw.add("left " + uid);
            }
        });
        // peer uses uid 20001, distinct from the user's 10086, so it sees the app's engine arrive
        // as "joined 10086".
        peer.joinChannel("rtc-30001", "30001", "", 20001);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        peer.leaveChannel();
        UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
    }

    /**
     * All recorders share heard, so entries follow the order in which callbacks fire. onStart is
     * ignored.
     */
    private <T> ChatRoomCallback<T> recorder() {
        return new ChatRoomCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(T result) {
                heard.add("success");
            }

            @Override
            public void onError(String message) {
                heard.add("error " + message);
            }
        };
    }

    /**
     * Counts all messages sent so far into chat room 30001. The tests compare counts before and
     * after one send instead of relying on totals.
     */
    private static int sentToRoom() {
        int count = 0;
        for (Message message : RongIMClient.getSentMessages()) {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM && "30001".equals(message.getTargetId())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void joinEntersTheServersRoomTheChatRoomAndTheChannel() throws Exception {
        server.answer("room/v1/joinRoom", ROOM);
        RoomManager.getInstance().joinRoom(null, "30001", this.<RoomInfoResponse>recorder());
        Await.until(() -> heard.contains("success"));
        assertTrue(server.last("room/v1/joinRoom").body.contains("30001"));
        assertTrue(RoomManager.getInstance().isInRoom());
        // Role AUDIENCE in the room info is expected to give a ListenerRole as the role state.
        assertTrue(RoomManager.getInstance().getRoleState() instanceof ListenerRole);
        Await.until(() -> peerSaw.contains("joined 10086"));
        int sent = sentToRoom();
        RoomManager.getInstance().getImRoomManager().sendTextMessage("大家好");
        // The text counts as sent into the chat room only if the IM join took place.
        assertEquals(sent + 1, sentToRoom());
    }

    @Test
    public void leaveTellsTheServerAndQuitsTheChatRoomAndTheChannel() throws Exception {
        server.answer("room/v1/joinRoom", ROOM);
        RoomManager.getInstance().joinRoom(null, "30001", this.<RoomInfoResponse>recorder());
        Await.until(() -> heard.contains("success"));
        // isInRoom is false right away, before the leave's callback has added its entry.
        RoomManager.getInstance().leaveRoom(null, recorder());
        assertFalse(RoomManager.getInstance().isInRoom());
        // Two entries means the join's success and the leave's result, so the server has the leave
        // request before it is read.
        Await.until(() -> heard.size() == 2);
        assertTrue(server.last("room/v1/leaveRoom").body.contains("30001"));
        Await.until(() -> peerSaw.contains("left 10086"));
        int sent = sentToRoom();
        RoomManager.getInstance().getImRoomManager().sendTextMessage("还在吗");
        // After leaving, a text to the room adds nothing to the count, because the IM chat room
        // has been quit.
        assertEquals(sent, sentToRoom());
    }

    @Test
    public void aJoinTheServerRefusesLeavesTheUserOutside() throws Exception {
        // A non-zero status makes joinRoom report onError with the server's msg.
        server.answer("room/v1/joinRoom", "{\"status\":1,\"msg\":\"房间已关闭\",\"data\":null}");
        RoomManager.getInstance().joinRoom(null, "30001", this.<RoomInfoResponse>recorder());
        // The test waits for any entry and then requires it to be that error.
        Await.until(() -> !heard.isEmpty());
        assertEquals("error 房间已关闭", heard.get(0));
        assertFalse(RoomManager.getInstance().isInRoom());
    }
}
