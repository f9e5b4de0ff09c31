/*
 * Carries msgId through BaseMessageContent's JSON, and the byte[] constructor restores it field by
 * field; the NONE tag flag keeps the message out of storage and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Marks the accost message msgId (its uid) as rewarded.
 */
@MessageTag(value = "app:AccostFixAwardMessage", flag = MessageTag.NONE)
public class AccostFixAwardMessage extends BaseMessageContent {

    /**
     * Uid of the rewarded message.
     */
    private String msgId;

    /**
     * Gson builds the temporary instance in parse with this constructor; msgId stays null until it
     * is set from JSON.
     */
    public AccostFixAwardMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AccostFixAwardMessage(byte[] data) {
        AccostFixAwardMessage msg = parse(data, AccostFixAwardMessage.class);
        msgId = msg.msgId;
        extra = msg.extra;
    }

    public String getMsgId() {
        return msgId;
    }

    public static final Creator<AccostFixAwardMessage> CREATOR = new Creator<AccostFixAwardMessage>() {
        @Override
        public AccostFixAwardMessage createFromParcel(Parcel source) {
            // Reverses writeToParcel: the parcel holds only the encoded JSON bytes, which the
            // byte[] constructor parses.
            return new AccostFixAwardMessage(source.createByteArray());
        }

        @Override
        public AccostFixAwardMessage[] newArray(int size) {
            return new AccostFixAwardMessage[size];
        }
    };
}
