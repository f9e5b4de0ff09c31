/*
 * Robolectric tests of one-to-one calls. setUp starts a ChatServer, clears the app's activity
 * stack and RemoteManager's request throttle, logs in, enables Agora calls and grants the
 * microphone permission. Each test then plays the peer by injecting RongIM messages, Agora channel
 * joins or RongCall accept and hang-up events. CallManager opens the call screen with an intent;
 * open takes that intent from the application's started-activity queue and builds the screen, and
 * state reads call_state so that waits can match the waiting, counting and ended texts. Requests
 * the app made are read back from the server by path, and tearDown logs out and stops the server
 * so the next test starts clean.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.message.content.CallInvitationPopupMsg;
import com.meldatra.tmyl.message.content.call.AgoraCallAcceptMessage;
import com.meldatra.tmyl.message.content.call.AgoraCallHangupMessage;
import com.meldatra.tmyl.message.content.call.AgoraCallInviteMessage;
import com.meldatra.tmyl.remote.RemoteManager;
import com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity;
import com.meldatra.tmyl.view.activity.call.agora.CallFloatWindow;
import com.meldatra.tmyl.view.activity.call.rongcloud.SSingleCallActivity;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.widget.dialog.InComeCallDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import chatserver.ChatServer;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call screens as CallManager opens them: the peer is played by the IM, Agora and RongCloud call stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * The server is started fresh in setUp and shut down in tearDown, and each test queues its own
     * replies on it.
     */
    private ChatServer server;
    /**
     * The application whose started activities and granted permissions the Robolectric shadows
     * control.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        // Screens that earlier tests opened stay on the app's stack (Robolectric destroys none); a room screen among them turns calls away.
        ActivityStack.getInstance().finishAllActivity();
        // The app asks for a user's name at most once in 500 ms, and the test before may have asked for the same peer.
        ((Map<?, ?>) ReflectionHelpers.getField(RemoteManager.getInstance(), "lastRequestTimes")).clear();
        // Agora needs an app id from preferences, and the same value is passed to RtcEngine.create
        // when the peer joins.
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        Screens.login();
        CallManager.getInstance().enableAgoraCall();
        // Voice calls need RECORD_AUDIO; the video test grants CAMERA as well.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The peer's profile for every test; the call screen shows this nickname once it has been
        // fetched.
        server.answer("user/v1/simpleInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"userId\":\"20001\",\"nickname\":\"小红\",\"avatar\":\"a.png\"}}");
    }

    @After
    public void tearDown() throws Exception {
        Screens.logout();
        server.shutdown();
    }

    private static void fromPeer(String peer, MessageContent content) {
        // Delivers the content as a private message whose target and sender are both the peer, as
        // the app would receive it from the IM service.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer, content);
    }

    private static byte[] json(String text) {
        // Message contents are built from UTF-8 JSON bytes, which is what their constructors take.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private Activity open(Class<? extends Activity> type) throws Exception {
        // Waits until CallManager has started an activity, then builds the given type from that
        // intent so its extras reach the screen unchanged.
        Intent intent = Await.until(() -> shadowOf(app).getNextStartedActivity());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** In the chat with the peer, the call button and then the call type (voice on the left, video on the right). */
    private void chooseFromTheChat(String peer, int typeButton) throws Exception {
        // Both replies are queued before the chat opens: beforeChat for the chat screen, and
        // getCallInfo with voice and video enabled for the chooser.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"switchConfig\":{}}}");
        server.answer("call/v1/getCallInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"enableVoiceCall\":true,\"enableVideoCall\":true}}");
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, peer, ChatSource.SESSION_LIST);
        FragmentActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.ext_main_more_call).performClick();
        // The chooser fragment appears after the click; the lambda returns null until its view
        // exists, so until keeps waiting.
        View choose = Await.until(() -> chat.getSupportFragmentManager().findFragmentByTag("call_choose") == null ? null
                : chat.getSupportFragmentManager().findFragmentByTag("call_choose").getView());
        // plain_cancel picks voice and plain_confirm picks video, as the tests below pass them.
        choose.findViewById(typeButton).performClick();
    }

    private static String state(Activity screen) {
        return ((TextView) screen.findViewById(R.id.call_state)).getText().toString();
    }

    @Test
    public void anAgoraVoiceCallRingsConnectsCountsAndHangsUp() throws Exception {
        // Channel SW sends the call to AgoraCallActivity; the peer's accept and join below must
        // match this callId and token.
        server.answer("call/v2/call", "{\"status\":0,\"msg\":\"\",\"data\":{\"callChannel\":\"SW\",\"intimacyUnlock\":true,"
                + "\"swCallInfo\":{\"callId\":\"c-1\",\"token\":\"rtc-c-1\"}}}");
        chooseFromTheChat("20001", R.id.plain_cancel);
        Activity screen = open(AgoraCallActivity.class);
        TextView peer = screen.findViewById(R.id.call_peer_name);
        await(() -> "小红".equals(peer.getText().toString()));
        // Until the peer answers, the outgoing call shows the waiting text.
        assertEquals("等待对方接听…", state(screen));

        // The accept must name c-1, the callId that call/v2/call returned.
        fromPeer("20001", new AgoraCallAcceptMessage(json("{\"callId\":\"c-1\"}")));
        RtcEngine.create(app, "agora-app", new IRtcEngineEventHandler() {
        }).joinChannel("rtc-c-1", "c-1", "", 20001);
        // The timer reads mm:ss, and 00:0[1-9] means one to nine seconds have been counted, e.g.
        // 00:01 after the first tick.
        await(() -> state(screen).matches("00:0[1-9]"));

        screen.findViewById(R.id.call_hangup).performClick();
        await(() -> server.last("call/v1/hangUp") != null);
        assertEquals("c-1", Screens.sent(server, "call/v1/hangUp").get("callId").getAsString());
        assertTrue(screen.isFinishing());
        // Hanging up also ends CallManager's in-call state, not only the screen.
        assertTrue(!CallManager.getInstance().isInCall());
    }

    @Test
    public void anIncomingAgoraVideoCallIsAcceptedLeftToTheFloatWindowAndEndedByThePeer() throws Exception {
        server.answer("call/v1/accept", "{\"status\":0,\"msg\":\"\",\"data\":{\"callId\":\"c-2\",\"token\":\"rtc-c-2\"}}");
        // An invite from the peer opens the call screen by itself, and callType VIDEO_CALL gives
        // the video invitation text.
        fromPeer("20001", new AgoraCallInviteMessage(json("{\"callId\":\"c-2\",\"callType\":\"VIDEO_CALL\",\"callSource\":\"CHAT\"}")));
        AgoraCallActivity screen = (AgoraCallActivity) open(AgoraCallActivity.class);
        assertEquals("邀请你视频通话", state(screen));
        // Each video container holds one view, so the local and remote surfaces are attached
        // before the call is accepted.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.call_local_video)).getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.call_remote_video)).getChildCount());
        // While the screen rings, ringing is reported with the invite's callId.
        await(() -> server.last("call/v1/ringing") != null);
        assertEquals("c-2", Screens.sent(server, "call/v1/ringing").get("callId").getAsString());

        // Accepting sends call/v1/accept, and the timer then counts, showing the call is
        // connected.
        screen.findViewById(R.id.call_accept).performClick();
        await(() -> state(screen).matches("00:0[1-9]"));
        assertEquals("c-2", Screens.sent(server, "call/v1/accept").get("callId").getAsString());
        screen.findViewById(R.id.call_switch_camera).performClick();
        await(() -> server.last("call/v1/cameraSwitch") != null);
        assertEquals("c-2", Screens.sent(server, "call/v1/cameraSwitch").get("callId").getAsString());

        // handleBack moves the call into CallFloatWindow and finishes the screen, so the call
        // outlives the activity.
        screen.handleBack();
        assertTrue(CallFloatWindow.isShown);
        assertTrue(screen.isFinishing());

        // The peer's hang-up must close the float window and clear the in-call state even though
        // the screen is already gone.
        fromPeer("20001", new AgoraCallHangupMessage(json("{\"callId\":\"c-2\",\"callType\":\"VIDEO_CALL\",\"reason\":\"HANGUP\"}")));
        await(() -> !CallFloatWindow.isShown);
        assertTrue(!CallManager.getInstance().isInCall());
    }

    @Test
    public void aRongCloudCallOpensTheSingleCallScreenAndEndsWhenThePeerHangsUp() throws Exception {
        // Channel RY with empty Agora ids sends the call through RongCloud to SSingleCallActivity.
        server.answer("call/v2/call", "{\"status\":0,\"msg\":\"\",\"data\":{\"callChannel\":\"RY\",\"intimacyUnlock\":true,"
                + "\"swCallInfo\":{\"callId\":\"\",\"token\":\"\"}}}");
        // This test chooses video, so CAMERA is granted on top of the microphone permission from
        // setUp.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        chooseFromTheChat("20001", R.id.plain_confirm);
        Activity screen = open(SSingleCallActivity.class);
        assertEquals("等待对方接听…", state(screen));
        assertEquals("VIDEO_CALL", Screens.sent(server, "call/v2/call").get("callType").getAsString());
        assertTrue(screen.findViewById(R.id.call_switch_camera).isShown());

        // The peer's accept comes from the RongCall client and starts the same mm:ss count.
        RongCallClient.getInstance().injectRemoteAccept();
        await(() -> state(screen).matches("00:0[1-9]"));
        RongCallClient.getInstance().injectRemoteHangUp();
        await(screen::isFinishing);
        // After the peer hangs up, the finishing screen shows the ended text.
        assertEquals("通话已结束", state(screen));
        await(() -> server.last("call/v1/hangUp") != null);
        // The hang-up request for this peer-ended call must carry reasonCode 3.
        assertEquals(3, Screens.sent(server, "call/v1/hangUp").get("reasonCode").getAsInt());
    }

    @Test
    public void aCallInARoomAsksToHangUpOrLeaveTheRoom() throws Exception {
        // With a room screen open, the incoming call is offered as a dialog instead of opening a
        // call screen.
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class).setup();
        fromPeer("20002", new AgoraCallInviteMessage(json("{\"callId\":\"c-3\",\"callType\":\"VIDEO_CALL\",\"callSource\":\"CHAT\"}")));
        // Running the posted work makes sure the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is attached to the activity ActivityStack holds as current, which here is the
        // room.
        InComeCallDialog dialog = (InComeCallDialog) ((FragmentActivity) ActivityStack.getInstance().currentActivity())
                .getSupportFragmentManager().findFragmentByTag("call_income");
        assertEquals("邀请你视频通话", ((TextView) dialog.getView().findViewById(R.id.dialog_incomecall_text)).getText().toString());
        // Cancelling rejects the call: hangUp is sent with the invite's callId and the inviting
        // peer's id as fromId.
        dialog.getView().findViewById(R.id.dialog_incomecall_cancel).performClick();
        await(() -> server.last("call/v1/hangUp") != null);
        assertEquals("c-3", Screens.sent(server, "call/v1/hangUp").get("callId").getAsString());
        assertEquals("20002", Screens.sent(server, "call/v1/hangUp").get("fromId").getAsString());
        assertTrue(!CallManager.getInstance().isInCall());
        // The room is torn down here because Robolectric destroys no screen by itself, and a room
        // left open turns later calls away.
        room.pause().stop().destroy();
    }

    @Test
    public void aCallWithAChargeAsksFirstAndThenPlacesItConfirmed() throws Exception {
        // The reply carries a charge tip, so placing the call stops at the fee dialog showing its
        // content.
        server.answer("call/v2/call", "{\"status\":0,\"msg\":\"\",\"data\":{\"callChannel\":\"SW\",\"intimacyUnlock\":true,"
                + "\"callChargeTip\":{\"content\":\"每分钟20金币\",\"countdown\":5},\"swCallInfo\":{\"callId\":\"c-4\",\"token\":\"t\"}}}");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The call is placed directly on a bare FragmentActivity; as the next assertions show, the
        // first request goes out with confirm false.
        CallManager.getInstance().startSingleCall(chat, "20001", CallType.VOICE_CALL, CallSource.CHAT, false);
        View tip = Await.until(() -> chat.getSupportFragmentManager().findFragmentByTag("fee_tips") == null ? null
                : chat.getSupportFragmentManager().findFragmentByTag("fee_tips").getView());
        assertEquals("每分钟20金币", ((TextView) tip.findViewById(R.id.plain_text)).getText().toString());
        assertFalse(Screens.sent(server, "call/v2/call").get("confirm").getAsBoolean());
        tip.findViewById(R.id.plain_confirm).performClick();
        // Screens.sent is polled until the body it returns has confirm true, which only the
        // request sent after confirming gives.
        await(() -> Screens.sent(server, "call/v2/call").get("confirm").getAsBoolean());
    }

    @Test
    public void aCallInvitationPopupStartsTheCallToTheInvitingUser() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The popup names the user to call in fromUserId; here that is 20003, who is also the
        // sender.
        fromPeer("20003", new CallInvitationPopupMsg(json("{\"title\":\"她想和你通话\",\"content\":\"聊聊吧\",\"button\":\"回拨\",\"fromUserId\":\"20003\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is added to the open activity, and because the looper was idled first it is
        // already present.
        View popup = home.getSupportFragmentManager().findFragmentByTag("call_invitation_popup").getView();
        assertEquals("聊聊吧", ((TextView) popup.findViewById(R.id.plain_text)).getText().toString());
        TextView call = popup.findViewById(R.id.plain_confirm);
        assertEquals("回拨", call.getText().toString());
        call.performClick();
        await(() -> server.last("call/v1/getCallInfo") != null);
        // The getCallInfo request must carry the inviting user's id, found by searching the raw
        // body.
        assertTrue(server.last("call/v1/getCallInfo").body.contains("20003"));
    }
}
