/*
 * Notifies the room's members of an event with no fields of its own besides the inherited extra.
 * The NONE tag means the IM library neither persists it nor counts it as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * The room was closed.
 */
@MessageTag(value = "app:RoomDestroyNotifyMessage", flag = MessageTag.NONE)
public class RoomDestroyNotifyMessage extends BaseMessageContent {

    public RoomDestroyNotifyMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomDestroyNotifyMessage(byte[] data) {
        // The parsed copy exists only to supply extra, which is copied here before the copy is
        // discarded.
        RoomDestroyNotifyMessage msg = parse(data, RoomDestroyNotifyMessage.class);
        extra = msg.extra;
    }

    /**
     * Restores the message from a parcel by reading one byte array and decoding it as the IM
     * payload would be decoded.
     */
    public static final Creator<RoomDestroyNotifyMessage> CREATOR = new Creator<RoomDestroyNotifyMessage>() {
        @Override
        public RoomDestroyNotifyMessage createFromParcel(Parcel source) {
            return new RoomDestroyNotifyMessage(source.createByteArray());
        }

        @Override
        public RoomDestroyNotifyMessage[] newArray(int size) {
            return new RoomDestroyNotifyMessage[size];
        }
    };
}
