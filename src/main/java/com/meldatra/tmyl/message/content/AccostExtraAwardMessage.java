/*
 * Carries one field, targetId, through BaseMessageContent's JSON encoding. The byte[] constructor
 * restores it, and CREATOR goes through that constructor when reading a parcel. The NONE tag flag
 * means the message is neither stored nor counted as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * An extra accost reward in the conversation with targetId.
 */
@MessageTag(value = "app:AccostExtraAwardMessage", flag = MessageTag.NONE)
public class AccostExtraAwardMessage extends BaseMessageContent {

    private String targetId;

    /**
     * Gson uses this no-argument constructor for the temporary instance that parse creates.
     */
    public AccostExtraAwardMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AccostExtraAwardMessage(byte[] data) {
        AccostExtraAwardMessage msg = parse(data, AccostExtraAwardMessage.class);
        targetId = msg.targetId;
        extra = msg.extra;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Android looks up CREATOR on the concrete class, so each message type declares its own.
     */
    public static final Creator<AccostExtraAwardMessage> CREATOR = new Creator<AccostExtraAwardMessage>() {
        @Override
        public AccostExtraAwardMessage createFromParcel(Parcel source) {
            return new AccostExtraAwardMessage(source.createByteArray());
        }

        @Override
        public AccostExtraAwardMessage[] newArray(int size) {
            return new AccostExtraAwardMessage[size];
        }
    };
}
