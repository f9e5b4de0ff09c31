package com.meldatra.tmyl.view;

import android.app.Activity;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.view.activity.message.FloatFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import chatserver.ChatServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** The friends sheet: titled as the friend tag, listing the conversations of the Rong store. */
@RunWith(RobolectricTestRunner.class)
public class FloatFriendActivityTest {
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
    public void listsAFriendsConversationUnderTheFriendTitle() throws Exception {
        Activity screen = Robolectric.buildActivity(FloatFriendActivity.class).setup().get();
        ArrayList<View> titles = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(titles, SessionTag.FRIEND.getDesc(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        int before = Screens.count(screen, R.id.rc_conversation_list);
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "30002", "30002", TextMessage.obtain("周末见"));
        await(() -> Screens.count(screen, R.id.rc_conversation_list) == before + 1);
    }
}
