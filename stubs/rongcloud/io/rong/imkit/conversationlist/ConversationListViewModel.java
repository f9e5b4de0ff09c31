// Stand-in for RongCloud IMKit's ConversationListViewModel: the conversations the list shows: the store's
// conversations of the data processor's types, through its filter; with a tag id set, only those that
// carry that tag (RongCoreClient's conversation tags).
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel {
    private final List<BaseUiConversation> conversations = new ArrayList<>();
    private final Runnable onChanged;
    private String tagId;

    ConversationListViewModel(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    List<BaseUiConversation> getConversations() {
        return conversations;
    }

    /** Lists only the conversations in that tag. */
    public void setTagId(String tagId) {
        this.tagId = tagId;
        refreshConversationList();
    }

    private boolean inTag(Conversation conversation) {
        List<String> ids = new ArrayList<>();
        RongCoreClient.getInstance().getTagsFromConversation(new ConversationIdentifier(conversation.getConversationType(), conversation.getTargetId()),
                new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
                    @Override
                    public void onSuccess(List<ConversationTagInfo> tags) {
                        for (ConversationTagInfo tag : tags) {
                            ids.add(tag.getTagInfo().getTagId());
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                    }
                });
        return ids.contains(tagId);
    }

    public void refreshConversationList() {
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> list = processor == null
                ? RongIMClient.getInstance().getConversations()
                : processor.filtered(RongIMClient.getInstance().getConversations(processor.supportedTypes()));
        conversations.clear();
        for (Conversation conversation : list) {
            if (tagId == null || inTag(conversation)) conversations.add(new BaseUiConversation(conversation));
        }
        onChanged.run();
    }
}
