/*
 * Marks a room event with no payload fields of its own beyond the inherited extra. The NONE tag
 * keeps it out of stored history and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Someone became a guard of the room.
 */
@MessageTag(value = "app:RoomBecomeGuardMessage", flag = MessageTag.NONE)
public class RoomBecomeGuardMessage extends BaseMessageContent {

    public RoomBecomeGuardMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomBecomeGuardMessage(byte[] data) {
        // extra is the only state to carry over from the parsed copy; dropping this line would
        // lose it.
        RoomBecomeGuardMessage msg = parse(data, RoomBecomeGuardMessage.class);
        extra = msg.extra;
    }

    /**
     * Parcel round trip: one byte array is read and rebuilt with the byte-array constructor, the
     * same path used for the IM payload.
     */
    public static final Creator<RoomBecomeGuardMessage> CREATOR = new Creator<RoomBecomeGuardMessage>() {
        @Override
        public RoomBecomeGuardMessage createFromParcel(Parcel source) {
            return new RoomBecomeGuardMessage(source.createByteArray());
        }

        @Override
        public RoomBecomeGuardMessage[] newArray(int size) {
            return new RoomBecomeGuardMessage[size];
        }
    };
}
