// Stand-in for RongCloud IMLib's ConversationTagInfo: a tag carried by a conversation.
package io.rong.imlib.model;

public class ConversationTagInfo {
    private TagInfo tagInfo;

    public ConversationTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }
}
