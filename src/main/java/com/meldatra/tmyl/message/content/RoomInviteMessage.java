/*
 * Carries an invitation that, unlike most room messages, is tagged ISPERSISTED and ISCOUNTED. The
 * IM library therefore keeps it in chat history and counts it as unread. It holds a text and a
 * room id, both decoded from the payload.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * An invitation into a room; tapping it enters roomId.
 */
@MessageTag(value = "app:RoomInviteMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RoomInviteMessage extends BaseMessageContent {

    private String content;

    /**
     * Null when the payload lacks it; nothing here checks it before the getter returns it.
     */
    private String roomId;

    public RoomInviteMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomInviteMessage(byte[] data) {
        // Both fields and extra are copied from the parsed copy; anything not copied here is lost
        // after decoding.
        RoomInviteMessage msg = parse(data, RoomInviteMessage.class);
        content = msg.content;
        roomId = msg.roomId;
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Restores the invite from a parcel's single byte array through the byte-array constructor.
     */
    public static final Creator<RoomInviteMessage> CREATOR = new Creator<RoomInviteMessage>() {
        @Override
        public RoomInviteMessage createFromParcel(Parcel source) {
            return new RoomInviteMessage(source.createByteArray());
        }

        @Override
        public RoomInviteMessage[] newArray(int size) {
            return new RoomInviteMessage[size];
        }
    };
}
