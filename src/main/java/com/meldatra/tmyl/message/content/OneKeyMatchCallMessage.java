/*
 * Carries a matched call: the from and to ids and the CallType to use. The NONE flag keeps it out
 * of storage and unread counts. The byte[] constructor copies these fields and extra from the
 * parsed instance, and CREATOR feeds it the byte array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.CallType;

import io.rong.imlib.MessageTag;

/**
 * 一键匹配: a match was found; from calls to.
 */
@MessageTag(value = "app:OneKeyMatchCallMessage", flag = MessageTag.NONE)
public class OneKeyMatchCallMessage extends BaseMessageContent {

    private String from;

    private String to;

    /**
     * Decoded by constant name, so an unknown or absent name leaves it null; a switch on it must
     * check for null first.
     */
    private CallType callType;

    public OneKeyMatchCallMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public OneKeyMatchCallMessage(byte[] data) {
        OneKeyMatchCallMessage msg = parse(data, OneKeyMatchCallMessage.class);
        from = msg.from;
        to = msg.to;
        callType = msg.callType;
        extra = msg.extra;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public CallType getCallType() {
        return callType;
    }

    public static final Creator<OneKeyMatchCallMessage> CREATOR = new Creator<OneKeyMatchCallMessage>() {
        @Override
        public OneKeyMatchCallMessage createFromParcel(Parcel source) {
            return new OneKeyMatchCallMessage(source.createByteArray());
        }

        @Override
        public OneKeyMatchCallMessage[] newArray(int size) {
            return new OneKeyMatchCallMessage[size];
        }
    };
}
