/*
 * Carries a single content text for an invitation, stored and counted as unread. Decoding from
 * encoded bytes and decoding from a Parcel both go through the byte[] constructor, which copies
 * content and extra off a temporary parsed instance.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 小窗邀请: an invitation shown as a dialog on receipt and as a line in the chat.
 */
@MessageTag(value = "app:MiniInviteMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MiniInviteMessage extends BaseMessageContent {

    private String content;

    public MiniInviteMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public MiniInviteMessage(byte[] data) {
        MiniInviteMessage msg = parse(data, MiniInviteMessage.class);
        content = msg.content;
        // Dropping this copy would lose the inherited extra, since parse filled only the temporary
        // instance.
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    public static final Creator<MiniInviteMessage> CREATOR = new Creator<MiniInviteMessage>() {
        @Override
        public MiniInviteMessage createFromParcel(Parcel source) {
            return new MiniInviteMessage(source.createByteArray());
        }

        @Override
        public MiniInviteMessage[] newArray(int size) {
            return new MiniInviteMessage[size];
        }
    };
}
