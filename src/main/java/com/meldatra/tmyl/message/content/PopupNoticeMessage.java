/*
 * Carries a popup notice for targetId: a title, content, a waitSecond delay, and a LinkInfo used
 * when linkNotice is true. It is neither stored nor counted as unread. The byte[] constructor
 * copies all six fields and extra from the parsed instance, and CREATOR reaches it with the byte
 * array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 弹窗公告: a notice for targetId, plain (closing after waitSecond) or with a link.
 */
@MessageTag(value = "app:PopupNoticeMessage", flag = MessageTag.NONE)
public class PopupNoticeMessage extends BaseMessageContent {

    private String targetId;

    private String title;

    private String content;

    /**
     * 0 when the JSON omits it; no range is enforced here.
     */
    private int waitSecond;

    /**
     * Nothing here checks that linkInfo is present when this is true, so readers must still
     * null-check linkInfo.
     */
    private boolean linkNotice;

    private LinkInfo linkInfo;

    public PopupNoticeMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public PopupNoticeMessage(byte[] data) {
        PopupNoticeMessage msg = parse(data, PopupNoticeMessage.class);
        targetId = msg.targetId;
        title = msg.title;
        content = msg.content;
        waitSecond = msg.waitSecond;
        linkNotice = msg.linkNotice;
        linkInfo = msg.linkInfo;
        extra = msg.extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    public boolean isLinkNotice() {
        return linkNotice;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    /**
     * Static, with only the implicit no-argument constructor, so Gson can create it while decoding
     * the outer message; its content string still has to be parsed by the reader.
     */
    public static class LinkInfo {
        /**
         * JSON of the linked user: id, nickname.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static final Creator<PopupNoticeMessage> CREATOR = new Creator<PopupNoticeMessage>() {
        @Override
        public PopupNoticeMessage createFromParcel(Parcel source) {
            return new PopupNoticeMessage(source.createByteArray());
        }

        @Override
        public PopupNoticeMessage[] newArray(int size) {
            return new PopupNoticeMessage[size];
        }
    };
}
