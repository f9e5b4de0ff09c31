/*
 * Carries an invitation to switch the room mode at a price, as a Rong IM message whose NONE flag
 * keeps it out of stored history and unread counts. Received bytes go through the byte-array
 * constructor, which decodes them and copies content, price and extra. The parcel creator reuses
 * that same constructor, so both ways of rebuilding an instance yield the same fields.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Invites the guest to transfer the room mode at price.
 */
@MessageTag(value = "app:RoomTransferModeInviteMessage", flag = MessageTag.NONE)
public class RoomTransferModeInviteMessage extends BaseMessageContent {

    private String content;

    /**
     * Being a primitive int, price stays 0 when the JSON lacks it, so a missing price cannot be
     * told apart from a free offer.
     */
    private int price;

    public RoomTransferModeInviteMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomTransferModeInviteMessage(byte[] data) {
        RoomTransferModeInviteMessage msg = parse(data, RoomTransferModeInviteMessage.class);
        content = msg.content;
        price = msg.price;
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }

    public static final Creator<RoomTransferModeInviteMessage> CREATOR = new Creator<RoomTransferModeInviteMessage>() {
        @Override
        public RoomTransferModeInviteMessage createFromParcel(Parcel source) {
            return new RoomTransferModeInviteMessage(source.createByteArray());
        }

        @Override
        public RoomTransferModeInviteMessage[] newArray(int size) {
            return new RoomTransferModeInviteMessage[size];
        }
    };
}
