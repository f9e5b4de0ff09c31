// Stand-in for RongCloud IMKit's ConversationListViewModel: the conversations the list shows: the store's
// conversations of the data processor's types, through its filter.
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel {
    private final List<BaseUiConversation> conversations = new ArrayList<>();
    private final Runnable onChanged;

    ConversationListViewModel(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    List<BaseUiConversation> getConversations() {
        return conversations;
    }

    public void refreshConversationList() {
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> list = processor == null
                ? RongIMClient.getInstance().getConversations()
                : processor.filtered(RongIMClient.getInstance().getConversations(processor.supportedTypes()));
        conversations.clear();
        for (Conversation conversation : list) {
            conversations.add(new BaseUiConversation(conversation));
        }
        onChanged.run();
    }
}
