// Stand-in for RongCloud IMLib's RongCoreClient: the conversation tags, kept in process.
package io.rong.imlib;

import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.TagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    /**
     * Tags and their conversations live only in this process, while RongCoreClient keeps them on
     * the server so that they follow the user across devices.
     */
    private final Map<String, TagInfo> tags = new LinkedHashMap<>();
    private final Map<String, Set<String>> conversationTags = new HashMap<>();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    private static String key(ConversationIdentifier identifier) {
        return identifier.getType() + ":" + identifier.getTargetId();
    }

    public synchronized void getTags(IRongCoreCallback.ResultCallback<List<TagInfo>> callback) {
        callback.onSuccess(new ArrayList<>(tags.values()));
    }

    public void addTag(TagInfo tagInfo, IRongCoreCallback.OperationCallback callback) {
        synchronized (this) {
            if (tags.containsKey(tagInfo.getTagId())) {
                callback.onError(IRongCoreEnum.CoreErrorCode.TAG_ALREADY_EXISTS);
                return;
            }
            tags.put(tagInfo.getTagId(), tagInfo);
        }
        callback.onSuccess();
    }

    public void getTagsFromConversation(ConversationIdentifier identifier, IRongCoreCallback.ResultCallback<List<ConversationTagInfo>> callback) {
        List<ConversationTagInfo> list = new ArrayList<>();
        synchronized (this) {
            Set<String> ids = conversationTags.get(key(identifier));
            if (ids != null) {
                for (String id : ids) {
                    list.add(new ConversationTagInfo(tags.get(id)));
                }
            }
        }
        callback.onSuccess(list);
    }

    public void addConversationsToTag(String tagId, List<ConversationIdentifier> identifiers, IRongCoreCallback.OperationCallback callback) {
        synchronized (this) {
            if (!tags.containsKey(tagId)) {
                callback.onError(IRongCoreEnum.CoreErrorCode.TAG_NOT_EXIST);
                return;
            }
            for (ConversationIdentifier identifier : identifiers) {
                Set<String> ids = conversationTags.get(key(identifier));
                if (ids == null) {
                    ids = new LinkedHashSet<>();
                    conversationTags.put(key(identifier), ids);
                }
                ids.add(tagId);
            }
        }
        callback.onSuccess();
    }

    public void removeTagsFromConversation(ConversationIdentifier identifier, List<String> tagIds, IRongCoreCallback.OperationCallback callback) {
        synchronized (this) {
            Set<String> ids = conversationTags.get(key(identifier));
            if (ids != null) ids.removeAll(tagIds);
        }
        callback.onSuccess();
    }
}
