/*
 * Signals a room event that has no fields of its own besides the inherited extra. Its NONE tag
 * tells the IM library neither to store it nor to count it as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Someone became the room's angel.
 */
@MessageTag(value = "app:RoomBeAngelMessage", flag = MessageTag.NONE)
public class RoomBeAngelMessage extends BaseMessageContent {

    public RoomBeAngelMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomBeAngelMessage(byte[] data) {
        // Only extra is restored, because the class declares nothing else to copy.
        RoomBeAngelMessage msg = parse(data, RoomBeAngelMessage.class);
        extra = msg.extra;
    }

    /**
     * Reads the single byte array from the parcel and decodes it through the byte-array
     * constructor above.
     */
    public static final Creator<RoomBeAngelMessage> CREATOR = new Creator<RoomBeAngelMessage>() {
        @Override
        public RoomBeAngelMessage createFromParcel(Parcel source) {
            return new RoomBeAngelMessage(source.createByteArray());
        }

        @Override
        public RoomBeAngelMessage[] newArray(int size) {
            return new RoomBeAngelMessage[size];
        }
    };
}
