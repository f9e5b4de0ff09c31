/*
 * Holds just two id strings, msgId and uid, plus the inherited extra. The NONE flag means it is
 * neither stored nor counted as unread. The byte[] constructor copies both ids and extra from the
 * parsed instance, and CREATOR gives it the byte array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Deletes the message msgId (its uid) for user uid.
 */
@MessageTag(value = "app:MsgDeleteMessage", flag = MessageTag.NONE)
public class MsgDeleteMessage extends BaseMessageContent {

    private String msgId;

    private String uid;

    public MsgDeleteMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public MsgDeleteMessage(byte[] data) {
        MsgDeleteMessage msg = parse(data, MsgDeleteMessage.class);
        msgId = msg.msgId;
        // Both ids stay null if absent from the JSON; nothing here checks them.
        uid = msg.uid;
        extra = msg.extra;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getUid() {
        return uid;
    }

    public static final Creator<MsgDeleteMessage> CREATOR = new Creator<MsgDeleteMessage>() {
        @Override
        public MsgDeleteMessage createFromParcel(Parcel source) {
            return new MsgDeleteMessage(source.createByteArray());
        }

        @Override
        public MsgDeleteMessage[] newArray(int size) {
            return new MsgDeleteMessage[size];
        }
    };
}
