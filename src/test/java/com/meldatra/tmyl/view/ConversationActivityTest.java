/*
 * Drives the private chat screen from opening to closing. A canned beforeChat answer is
 * registered, RongCloudManager opens a private conversation with user 20010, and the intent it
 * starts is used to build ConversationActivity. The test then waits for the title and checks the
 * remark, city and per-message price, which all come from that answer. It also checks that the
 * request named the target user. The server is inherited from LoggedInTest.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import io.rong.imkit.model.ChatSource;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The private chat screen (ConversationActivity over SConversationFragment): what the server tells before a chat is shown. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest extends LoggedInTest {
    @Test
    public void showsTheBeforeChatNameRemarkCityAndMessagePrice() throws Exception {
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\",\"remark\":\"老同学\","
                + "\"city\":\"杭州\",\"age\":23,\"gender\":\"FEMALE\",\"msgPrice\":10,\"switchConfig\":{}}}");
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric, starting an activity only records the intent, so the screen is built
        // from it by hand on the next lines.
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20010", ChatSource.SESSION_LIST);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, open).setup();
        Activity screen = controller.get();
        TextView title = screen.findViewById(R.id.conversation_title);
        // The title fills in only after the beforeChat answer arrives, so it is awaited; the
        // fields checked next come from the same answer and are read right after.
        await(() -> "小红".equals(title.getText().toString()));
        assertEquals("备注：老同学", ((TextView) screen.findViewById(R.id.conversation_info)).getText().toString());
        assertEquals("杭州", ((TextView) screen.findViewById(R.id.header_con_city)).getText().toString());
        TextView price = screen.findViewById(R.id.rc_msg_tip);
        assertEquals(View.VISIBLE, price.getVisibility());
        // msgPrice 10 in the answer becomes this tip, and a price being present keeps the tip
        // visible.
        assertEquals("每条消息10金币", price.getText().toString());
        assertTrue(server.last("msg/v1/beforeChat").body.contains("20010"));
        // Takes the screen through pause, stop and destroy so what it set up while open is torn
        // down before the test ends.
        controller.pause().stop().destroy();
    }
}
