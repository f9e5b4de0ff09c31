/*
 * Carries one text field, content, as JSON; the byte[] constructor restores it along with the
 * inherited extra, and the NONE flag keeps the message out of storage and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 全服广播弹幕: a bullet shown over every room.
 */
@MessageTag(value = "app:BroadcastBulletMessage", flag = MessageTag.NONE)
public class BroadcastBulletMessage extends BaseMessageContent {

    private String content;

    /**
     * Gson's temporary instance for parse comes from this constructor.
     */
    public BroadcastBulletMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public BroadcastBulletMessage(byte[] data) {
        BroadcastBulletMessage msg = parse(data, BroadcastBulletMessage.class);
        content = msg.content;
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    public static final Creator<BroadcastBulletMessage> CREATOR = new Creator<BroadcastBulletMessage>() {
        @Override
        public BroadcastBulletMessage createFromParcel(Parcel source) {
            // Turns the parcelled JSON bytes back into a message through the byte[] constructor.
            return new BroadcastBulletMessage(source.createByteArray());
        }

        @Override
        public BroadcastBulletMessage[] newArray(int size) {
            return new BroadcastBulletMessage[size];
        }
    };
}
