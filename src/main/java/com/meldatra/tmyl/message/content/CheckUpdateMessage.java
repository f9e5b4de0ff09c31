/*
 * Carries nothing but the inherited extra, so its type and tag are the whole signal; the NONE flag
 * keeps it from being stored or counted.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Asks the app to check for a new version.
 */
@MessageTag(value = "app:CheckUpdateMessage", flag = MessageTag.NONE)
public class CheckUpdateMessage extends BaseMessageContent {

    public CheckUpdateMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public CheckUpdateMessage(byte[] data) {
        // Only extra is copied, because the class declares no fields.
        CheckUpdateMessage msg = parse(data, CheckUpdateMessage.class);
        extra = msg.extra;
    }

    /**
     * Each message type keeps its own CREATOR, which is looked up on the concrete class.
     */
    public static final Creator<CheckUpdateMessage> CREATOR = new Creator<CheckUpdateMessage>() {
        @Override
        public CheckUpdateMessage createFromParcel(Parcel source) {
            return new CheckUpdateMessage(source.createByteArray());
        }

        @Override
        public CheckUpdateMessage[] newArray(int size) {
            return new CheckUpdateMessage[size];
        }
    };
}
