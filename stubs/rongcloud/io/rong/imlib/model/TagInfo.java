// Stand-in for RongCloud IMLib's TagInfo: a conversation tag (id and name).
package io.rong.imlib.model;

public class TagInfo {
    private String tagId;
    private String tagName;

    public TagInfo(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }
}
