package com.meldatra.tmyl.view.room;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.view.LoggedInTest;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.room.RoomExtras.clickRow;
import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A family's red envelopes: the family chat's entry lists them from the server, and a tapped one opens its grab dialog. */
@RunWith(RobolectricTestRunner.class)
public class FamilyRedEnvelopesTest extends LoggedInTest {
    @Test
    public void theFamilyChatsEntryListsItsEnvelopesAndATapOpensTheGrab() throws Exception {
        server.answer("family/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"familyName\":\"星光家族\",\"role\":\"MEMBER\",\"beforeNotice\":{}}}");
        server.answer("family/v1/getRedEnvelopesList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"redEnvelopeId\":\"e1\",\"senderName\":\"小红\",\"title\":\"恭喜发财\",\"subtitle\":\"大吉大利\",\"coins\":300,\"num\":5},"
                + "{\"redEnvelopeId\":\"e2\",\"senderName\":\"小兰\",\"coins\":100,\"num\":2,\"finished\":true}]}}");
        Application app = RuntimeEnvironment.getApplication();
        // Opening the conversation only starts an activity; the next line builds it from that
        // started intent.
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.GROUP, "family-1", ChatSource.SESSION_LIST);
        FragmentActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View entry = chat.findViewById(R.id.rc_family_red_envelopes);
        // The entry starts hidden and is awaited until visible before it is tapped.
        Await.until(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        View list = dialog(chat, "red_envelopes_list");
        // Each row reads sender, coins and count, then a state. The first envelope has no finished
        // field and shows 可领取; the second has finished true and shows 红包已抢完.
        assertEquals("小红 300 金币 / 5 个 · 可领取\n小兰 100 金币 / 2 个 · 红包已抢完\n", rows(list));
        // The family id sent is the group conversation's target id, family-1.
        assertEquals("family-1", ViewCalls.sent(server, "family/v1/getRedEnvelopesList").get("familyId").getAsString());
        clickRow(list, 0);
        // The grab dialog shows the sender's name and the envelope's subtitle, not its title.
        assertEquals("小红\n大吉大利", text(dialog(chat, "redpkg_grab"), R.id.plain_text));
    }
}
