/*
 * Signals a lucky red packet event with no fields of its own besides the inherited extra. Being
 * tagged NONE, it is neither stored in history nor counted as unread by the IM library.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A lucky red packet in the room.
 */
@MessageTag(value = "app:RoomLuckRedPacketMessage", flag = MessageTag.NONE)
public class RoomLuckRedPacketMessage extends BaseMessageContent {

    public RoomLuckRedPacketMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomLuckRedPacketMessage(byte[] data) {
        // The parsed copy is used only to take over extra; everything else is left at its default.
        RoomLuckRedPacketMessage msg = parse(data, RoomLuckRedPacketMessage.class);
        extra = msg.extra;
    }

    /**
     * createFromParcel reads the one byte array in the parcel and decodes it the same way as an
     * incoming IM payload.
     */
    public static final Creator<RoomLuckRedPacketMessage> CREATOR = new Creator<RoomLuckRedPacketMessage>() {
        @Override
        public RoomLuckRedPacketMessage createFromParcel(Parcel source) {
            return new RoomLuckRedPacketMessage(source.createByteArray());
        }

        @Override
        public RoomLuckRedPacketMessage[] newArray(int size) {
            return new RoomLuckRedPacketMessage[size];
        }
    };
}
