/*
 * Opens the private conversation with peer 20010 through RongCloudManager and builds
 * ConversationActivity from the intent it starts. Two flows are checked: the right menu's block
 * item leading to a confirmation and then a block request, and a voice press leading to a send
 * check and then a voice message. Every test relies on setUp answering the chat's opening request
 * first, and on the IM client's record of sent messages to see what went out.
 */
package com.meldatra.tmyl.view;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The private chat with 20010: its right menu (material-dialogs, rewritten to AndroidX at build time) opens and blocking
 * asks first, then tells the server; a recorded voice is checked with the server for the peer, then sent to the peer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenJobsTest extends LoggedInTest {
    @Before
    public void setUp() throws Exception {
        // Answered before each test because every test opens the chat, which needs this peer
        // reply. The empty switchConfig object gives the screen a config with no switches set.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\",\"switchConfig\":{}}}");
    }

    private static ConversationActivity openChat() {
        Application app = RuntimeEnvironment.getApplication();
        // openConversation only records the started intent on the application. The intent is
        // captured next so ConversationActivity is built with the target and type it carries, and
        // setup drives the activity through its lifecycle to resumed.
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20010", ChatSource.SESSION_LIST);
        Intent open = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
    }

    @Test
    public void theMenuOpensAndBlockingTellsTheServer() throws Exception {
        openChat().findViewById(R.id.conversation_rightimg).performClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The menu is expected to hold three items, with the block item last at index 2.
        assertEquals(3, menu.getItems().size());
        assertEquals("拉黑", menu.getItems().get(2).toString());
        // The menu's RecyclerView needs a looper pass to bind its view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        menu.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Blocking asks for confirmation first, so the block request is only expected after the
        // positive button is clicked.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Await.until(() -> server.last("user/v1/block") != null);
        assertTrue(server.last("user/v1/block").body.contains("20010"));
    }

    @Test
    public void theVoiceCheckCarriesThePeerAndTheVoiceGoesToThePeer() throws Exception {
        // extra is itself a JSON string inside the reply, which is why its quotes are escaped
        // twice.
        server.answer("msg/v1/beforeSendCheck", "{\"status\":0,\"msg\":\"\",\"data\":{\"extra\":\"{\\\"id\\\":\\\"10086\\\"}\"}}");
        ArrayList<View> found = new ArrayList<>();
        openChat().getWindow().getDecorView().findViewsWithText(found, "按住 说话", View.FIND_VIEWS_WITH_TEXT);
        // Counting the messages already recorded lets the wait below react only to a message sent
        // by this press.
        int sentBefore = RongIMClient.getSentMessages().size();
        long now = SystemClock.uptimeMillis();
        // The press and the release share one timestamp, yet the voice that is sent is expected to
        // have duration 1.
        found.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        found.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Await.until polls until the supplier returns non-null and yields that value, here the
        // sent list once it has grown.
        List<Message> sent = Await.until(() -> RongIMClient.getSentMessages().size() > sentBefore ? RongIMClient.getSentMessages() : null);
        assertEquals("20010", Screens.sent(server, "msg/v1/beforeSendCheck").get("targetId").getAsString());
        Message voice = sent.get(sent.size() - 1);
        assertEquals("20010", voice.getTargetId());
        assertEquals(1, ((VoiceMessage) voice.getContent()).getDuration());
    }
}
