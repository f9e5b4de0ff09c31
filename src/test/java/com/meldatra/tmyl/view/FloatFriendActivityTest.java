/*
 * Checks that the friends sheet shows the friend tag's text once as its title and lists only
 * conversations that the chat screen tagged as friends. The before-chat call is answered with a
 * FRIEND tag. A private conversation with 30002 is then opened through RongCloudManager, so the
 * chat screen is built and reads that answer before the sheet opens. Messages are then injected
 * from 30002 and from 30003, which is untagged. The sheet's list is laid out and read until the
 * tagged row appears, and the other row is checked to be absent. rows flattens the laid-out rows
 * into one string so that both checks can search it.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The friends sheet: titled as the friend tag, listing the conversations of the Rong store that carry it. */
@RunWith(RobolectricTestRunner.class)
public class FloatFriendActivityTest extends LoggedInTest {
    @Test
    public void listsOnlyTheConversationsTheChatTaggedAsFriends() throws Exception {
        // The FRIEND entry in sessionTags is what puts 30002 on the sheet; no answer ever tags
        // 30003.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\",\"sessionTags\":[\"FRIEND\"],\"switchConfig\":{}}}");
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "30002", ChatSource.SESSION_LIST);
        // openConversation only starts an activity, so ConversationActivity is built from that
        // started intent; this runs its before-chat load and tag handling.
        Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Activity screen = Robolectric.buildActivity(FloatFriendActivity.class).setup().get();
        ArrayList<View> titles = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(titles, SessionTag.FRIEND.getDesc(), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view carries the tag's text, so the title appears once and no row repeats it
        // yet.
        assertEquals(1, titles.size());
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "30003", "30003", TextMessage.obtain("在干嘛"));
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "30002", "30002", TextMessage.obtain("周末见"));
        RecyclerView list = screen.findViewById(R.id.rc_conversation_list);
        // Each try advances the main looper by 500 ms so the delayed tag sync can run; await
        // repeats until the tagged message's row is shown.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the chat's tag sync waits 500 ms
            return rows(list).contains("周末见");
        });
        // This runs only after the tagged row appeared, so 30003's message had the same time to
        // show and must still be missing.
        assertFalse(rows(list).contains("在干嘛"));
    }

    private static String rows(RecyclerView list) {
        // A RecyclerView adds its child rows only on layout; without this, getChildCount stays 0
        // and the string is empty.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is read as a TextView and followed by a newline, so two rows give
            // "first\nsecond\n" and contains matches any row's text.
            text.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }
}
