/*
 * Carries only the senderId that an intimacy call notice refers to, plus the inherited extra. Its
 * NONE flag keeps it out of local storage and unread counts. Decoding from bytes and from a Parcel
 * both go through the byte[] constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Intimacy notice for calls with senderId.
 */
@MessageTag(value = "app:IntimacyCallNotifyMsg", flag = MessageTag.NONE)
public class IntimacyCallNotifyMsg extends BaseMessageContent {

    private String senderId;

    public IntimacyCallNotifyMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public IntimacyCallNotifyMsg(byte[] data) {
        IntimacyCallNotifyMsg msg = parse(data, IntimacyCallNotifyMsg.class);
        // senderId stays null when the encoded JSON has no such key.
        senderId = msg.senderId;
        extra = msg.extra;
    }

    public String getSenderId() {
        return senderId;
    }

    public static final Creator<IntimacyCallNotifyMsg> CREATOR = new Creator<IntimacyCallNotifyMsg>() {
        @Override
        public IntimacyCallNotifyMsg createFromParcel(Parcel source) {
            return new IntimacyCallNotifyMsg(source.createByteArray());
        }

        @Override
        public IntimacyCallNotifyMsg[] newArray(int size) {
            return new IntimacyCallNotifyMsg[size];
        }
    };
}
