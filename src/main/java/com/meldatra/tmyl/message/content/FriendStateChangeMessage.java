/*
 * Reports that the friend relation with targetId was added or removed, as given by type. The NONE
 * flag keeps it out of storage and unread counts. Decoding from bytes or from a Parcel always runs
 * through the byte[] constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 好友状态变动: targetId became or stopped being a friend.
 */
@MessageTag(value = "app:FriendStateChangeMessage", flag = MessageTag.NONE)
public class FriendStateChangeMessage extends BaseMessageContent {

    private String targetId;

    /**
     * Decoded by constant name, so an unknown or missing value leaves type null, which is neither
     * ADD nor REMOVE; a switch on it must check for null first.
     */
    private Type type;

    public FriendStateChangeMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public FriendStateChangeMessage(byte[] data) {
        FriendStateChangeMessage msg = parse(data, FriendStateChangeMessage.class);
        targetId = msg.targetId;
        type = msg.type;
        extra = msg.extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        ADD,
        REMOVE
    }

    public static final Creator<FriendStateChangeMessage> CREATOR = new Creator<FriendStateChangeMessage>() {
        @Override
        public FriendStateChangeMessage createFromParcel(Parcel source) {
            return new FriendStateChangeMessage(source.createByteArray());
        }

        @Override
        public FriendStateChangeMessage[] newArray(int size) {
            return new FriendStateChangeMessage[size];
        }
    };
}
