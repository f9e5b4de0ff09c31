/*
 * One field, notice, travels as JSON along with the inherited extra; the byte[] constructor copies
 * both, and the NONE flag keeps the message unstored and uncounted.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 清屏: the room's message list is replaced by the notice.
 */
@MessageTag(value = "app:ClearScreenMessage", flag = MessageTag.NONE)
public class ClearScreenMessage extends BaseMessageContent {

    private String notice;

    /**
     * Gson's temporary instance in parse comes from this constructor, with notice null.
     */
    public ClearScreenMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ClearScreenMessage(byte[] data) {
        ClearScreenMessage msg = parse(data, ClearScreenMessage.class);
        notice = msg.notice;
        extra = msg.extra;
    }

    public String getNotice() {
        return notice;
    }

    public static final Creator<ClearScreenMessage> CREATOR = new Creator<ClearScreenMessage>() {
        @Override
        public ClearScreenMessage createFromParcel(Parcel source) {
            // The parcel carries the JSON bytes written by writeToParcel, which are read back
            // here.
            return new ClearScreenMessage(source.createByteArray());
        }

        @Override
        public ClearScreenMessage[] newArray(int size) {
            return new ClearScreenMessage[size];
        }
    };
}
