/*
 * Announces a join event that carries no fields of its own; any details travel in the inherited
 * extra. The NONE tag keeps the IM library from storing it or counting it as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Someone (the sender in extra) joined the room.
 */
@MessageTag(value = "app:RoomJoinMessage", flag = MessageTag.NONE)
public class RoomJoinMessage extends BaseMessageContent {

    public RoomJoinMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomJoinMessage(byte[] data) {
        // Only extra is copied, because that is where this message's details are kept.
        RoomJoinMessage msg = parse(data, RoomJoinMessage.class);
        extra = msg.extra;
    }

    /**
     * The parcel holds the encoded message as one byte array, which goes through the byte-array
     * constructor.
     */
    public static final Creator<RoomJoinMessage> CREATOR = new Creator<RoomJoinMessage>() {
        @Override
        public RoomJoinMessage createFromParcel(Parcel source) {
            return new RoomJoinMessage(source.createByteArray());
        }

        @Override
        public RoomJoinMessage[] newArray(int size) {
            return new RoomJoinMessage[size];
        }
    };
}
