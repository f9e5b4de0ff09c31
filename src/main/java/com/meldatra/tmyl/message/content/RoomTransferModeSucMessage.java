/*
 * Signals a finished room mode transfer as a message that is neither stored in history nor counted
 * as unread. The byte-array constructor decodes the received JSON and copies roomId and extra. The
 * parcel creator feeds the same constructor, so a parcelled copy carries the same two fields.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * The room mode transfer is done; roomId is the new room.
 */
@MessageTag(value = "app:RoomTransferModeSucMessage", flag = MessageTag.NONE)
public class RoomTransferModeSucMessage extends BaseMessageContent {

    private String roomId;

    public RoomTransferModeSucMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomTransferModeSucMessage(byte[] data) {
        RoomTransferModeSucMessage msg = parse(data, RoomTransferModeSucMessage.class);
        roomId = msg.roomId;
        extra = msg.extra;
    }

    public String getRoomId() {
        return roomId;
    }

    public static final Creator<RoomTransferModeSucMessage> CREATOR = new Creator<RoomTransferModeSucMessage>() {
        @Override
        public RoomTransferModeSucMessage createFromParcel(Parcel source) {
            // Reads the whole payload as one byte array, so the parcel must hold the encoded
            // message at this position.
            return new RoomTransferModeSucMessage(source.createByteArray());
        }

        @Override
        public RoomTransferModeSucMessage[] newArray(int size) {
            return new RoomTransferModeSucMessage[size];
        }
    };
}
