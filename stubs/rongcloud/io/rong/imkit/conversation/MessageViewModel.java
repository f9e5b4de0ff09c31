// Stand-in for RongCloud IMKit's MessageViewModel: the messages one conversation screen shows: the store's
// history of the conversation plus messages inserted for display only, oldest first.
package io.rong.imkit.conversation;

import io.rong.imkit.event.PageEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageViewModel {
    interface Host {
        void onMessagesChanged();

        void onPageEvent(PageEvent event);
    }

    private final Conversation.ConversationType type;
    private final String targetId;
    private final Host host;
    private final List<Message> inserted = new ArrayList<>();
    private final List<UiMessage> uiMessages = new ArrayList<>();

    MessageViewModel(Conversation.ConversationType type, String targetId, Host host) {
        this.type = type;
        this.targetId = targetId;
        this.host = host;
    }

    List<UiMessage> getUiMessages() {
        return uiMessages;
    }

    void reload() {
        // Each reload fetches the conversation's whole history from the store, whereas the kit's
        // view model loads history page by page as the list scrolls.
        List<Message> all = RongIMClient.getInstance().getHistory(type, targetId);
        all.addAll(inserted);
        Collections.sort(all, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return Long.compare(a.getSentTime(), b.getSentTime());
            }
        });
        uiMessages.clear();
        for (Message message : all) {
            uiMessages.add(new UiMessage(message));
        }
        host.onMessagesChanged();
    }

    public void onInsertMessage(InsertEvent event) {
        inserted.add(event.getMessage());
        reload();
    }

    public void executePostPageEvent(PageEvent event) {
        host.onPageEvent(event);
    }
}
