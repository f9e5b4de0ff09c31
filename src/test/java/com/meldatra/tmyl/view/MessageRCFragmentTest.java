/*
 * Hosts the conversation list fragment, injects one incoming private text message into the Rong
 * client, and waits for a row carrying that text. The row helper lays the list out on every call,
 * so each poll of await sees the adapter's newest rows.
 */
package com.meldatra.tmyl.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageRCFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertTrue;

/** The message tab's list (MessageRCFragment over ConversationListHeaderFragment): the conversations of the Rong store are shown. */
@RunWith(RobolectricTestRunner.class)
public class MessageRCFragmentTest extends LoggedInTest {
    @Test
    public void aReceivedMessagesConversationIsListed() throws Exception {
        MessageRCFragment fragment = Screens.host(new MessageRCFragment());
        // Same id for target and sender, so a single private conversation with that user is
        // expected.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "30001", "30001", TextMessage.obtain("在吗"));
        RecyclerView list = fragment.getView().findViewById(R.id.rc_conversation_list);
        await(() -> row(list, "在吗") != null);
        // One injected message should show as a count of 1 in parentheses on that row.
        assertTrue(row(list, "在吗").getText().toString().contains("(1)"));
    }

    /** The shown row whose text holds the words, or null. */
    private static TextView row(RecyclerView list, String words) {
        // A fixed 4000-pixel-high layout gives the list room to create every row before it is
        // searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast assumes each row view is itself a TextView; any other row view would throw
            // ClassCastException.
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().contains(words)) {
                return row;
            }
        }
        return null;
    }
}
