/*
 * Reports the guest's answer to a room mode transfer as one boolean decoded from the payload, with
 * the inherited extra alongside. The NONE tag keeps the message out of history and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * The guest accepted or refused the room mode transfer.
 */
@MessageTag(value = "app:RoomTransferModeHandleMessage", flag = MessageTag.NONE)
public class RoomTransferModeHandleMessage extends BaseMessageContent {

    /**
     * Primitive boolean, so a payload without accept reads as false, the same as a refusal.
     */
    private boolean accept;

    public RoomTransferModeHandleMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomTransferModeHandleMessage(byte[] data) {
        // accept and extra are the only state copied from the parsed copy.
        RoomTransferModeHandleMessage msg = parse(data, RoomTransferModeHandleMessage.class);
        accept = msg.accept;
        extra = msg.extra;
    }

    public boolean isAccept() {
        return accept;
    }

    /**
     * Restores the message from the single byte array in the parcel through the byte-array
     * constructor.
     */
    public static final Creator<RoomTransferModeHandleMessage> CREATOR = new Creator<RoomTransferModeHandleMessage>() {
        @Override
        public RoomTransferModeHandleMessage createFromParcel(Parcel source) {
            return new RoomTransferModeHandleMessage(source.createByteArray());
        }

        @Override
        public RoomTransferModeHandleMessage[] newArray(int size) {
            return new RoomTransferModeHandleMessage[size];
        }
    };
}
