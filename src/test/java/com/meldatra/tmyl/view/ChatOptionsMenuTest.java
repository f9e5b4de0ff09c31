package com.meldatra.tmyl.view;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import chatserver.ChatServer;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's right menu (material-dialogs, rewritten to AndroidX at build time): it opens with its items, and blocking asks first, then tells the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatOptionsMenuTest {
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

    @Test
    public void theMenuOpensAndBlockingTellsTheServer() throws Exception {
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\",\"switchConfig\":{}}}");
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20010", ChatSource.SESSION_LIST);
        Intent open = shadowOf(app).getNextStartedActivity();
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        screen.findViewById(R.id.conversation_rightimg).performClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, menu.getItems().size());
        assertEquals("拉黑", menu.getItems().get(2).toString());
        shadowOf(Looper.getMainLooper()).idle();
        menu.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> server.last("user/v1/block") != null);
        assertTrue(server.last("user/v1/block").body.contains("20010"));
    }
}
