/*
 * Carries an HTML text and the JumpItem links shown with it, stored and counted as unread. The
 * byte[] constructor takes over the decoded list and extra from the parsed instance. CREATOR
 * reaches that constructor from a Parcel through the byte array it reads.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import java.util.List;

/**
 * An HTML text with a list of links, each opening a screen chosen by its tag.
 */
@MessageTag(value = "app:JumpMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class JumpMsg extends BaseMessageContent {

    private String html;

    /**
     * Null rather than empty when the JSON has no items key, so iterate only after a null check.
     */
    private List<JumpItem> items;

    public JumpMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public JumpMsg(byte[] data) {
        JumpMsg msg = parse(data, JumpMsg.class);
        html = msg.html;
        items = msg.items;
        extra = msg.extra;
    }

    public String getHtml() {
        return html;
    }

    public List<JumpItem> getItems() {
        return items;
    }

    public static final Creator<JumpMsg> CREATOR = new Creator<JumpMsg>() {
        @Override
        public JumpMsg createFromParcel(Parcel source) {
            return new JumpMsg(source.createByteArray());
        }

        @Override
        public JumpMsg[] newArray(int size) {
            return new JumpMsg[size];
        }
    };
}
