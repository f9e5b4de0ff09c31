/*
 * Tells the receiver to pin or unpin a conversation, as a command-like message that is neither
 * stored nor counted. The byte-array constructor decodes JSON and copies setTop and extra, and the
 * parcel creator goes through that constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Pins (setTop) or unpins the conversation it arrives in.
 */
@MessageTag(value = "app:SetTopMessage", flag = MessageTag.NONE)
public class SetTopMessage extends BaseMessageContent {

    /**
     * A setTop missing from the JSON decodes to false, which means unpin.
     */
    private boolean setTop;

    public SetTopMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public SetTopMessage(byte[] data) {
        SetTopMessage msg = parse(data, SetTopMessage.class);
        setTop = msg.setTop;
        extra = msg.extra;
    }

    public boolean isSetTop() {
        return setTop;
    }

    public static final Creator<SetTopMessage> CREATOR = new Creator<SetTopMessage>() {
        @Override
        public SetTopMessage createFromParcel(Parcel source) {
            return new SetTopMessage(source.createByteArray());
        }

        @Override
        public SetTopMessage[] newArray(int size) {
            return new SetTopMessage[size];
        }
    };
}
