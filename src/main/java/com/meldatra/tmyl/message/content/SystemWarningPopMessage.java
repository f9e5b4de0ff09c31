/*
 * Carries warning text for a dialog as a message that is neither kept in history nor counted as
 * unread. Received bytes are decoded by the byte-array constructor, which copies content and
 * extra. The parcel creator hands its byte array to the same constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 系统警告: a warning shown in a dialog.
 */
@MessageTag(value = "app:SystemWarningPopMessage", flag = MessageTag.NONE)
public class SystemWarningPopMessage extends BaseMessageContent {

    private String content;

    public SystemWarningPopMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public SystemWarningPopMessage(byte[] data) {
        SystemWarningPopMessage msg = parse(data, SystemWarningPopMessage.class);
        content = msg.content;
        extra = msg.extra;
    }

    /**
     * Returns null when the sender left content out of the JSON; nothing here substitutes a
     * default.
     */
    public String getContent() {
        return content;
    }

    public static final Creator<SystemWarningPopMessage> CREATOR = new Creator<SystemWarningPopMessage>() {
        @Override
        public SystemWarningPopMessage createFromParcel(Parcel source) {
            return new SystemWarningPopMessage(source.createByteArray());
        }

        @Override
        public SystemWarningPopMessage[] newArray(int size) {
            return new SystemWarningPopMessage[size];
        }
    };
}
