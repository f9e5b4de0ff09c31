/*
 * Has no fields of its own, so only the inherited extra crosses the wire as JSON; the NONE flag
 * keeps the message out of storage and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * The angel effect in the room.
 */
@MessageTag(value = "app:AngelEffectMsg", flag = MessageTag.NONE)
public class AngelEffectMsg extends BaseMessageContent {

    public AngelEffectMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AngelEffectMsg(byte[] data) {
        AngelEffectMsg msg = parse(data, AngelEffectMsg.class);
        extra = msg.extra;
    }

    public static final Creator<AngelEffectMsg> CREATOR = new Creator<AngelEffectMsg>() {
        @Override
        public AngelEffectMsg createFromParcel(Parcel source) {
            // The parcel holds the encoded JSON bytes, so the byte[] constructor does the
            // rebuilding.
            return new AngelEffectMsg(source.createByteArray());
        }

        @Override
        public AngelEffectMsg[] newArray(int size) {
            return new AngelEffectMsg[size];
        }
    };
}
