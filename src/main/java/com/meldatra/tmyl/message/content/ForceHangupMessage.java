/*
 * Tells the client to end the call named by cid and gives desc as the text to show. The NONE flag
 * means it is neither stored nor counted as unread. The byte[] constructor rebuilds it from
 * encoded bytes, and CREATOR also calls that constructor for Parcel input.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * The server ends call cid; desc is shown to the user.
 */
@MessageTag(value = "app:ForceHangupMessage", flag = MessageTag.NONE)
public class ForceHangupMessage extends BaseMessageContent {

    /**
     * Call id.
     */
    private String cid;

    private String desc;

    public ForceHangupMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ForceHangupMessage(byte[] data) {
        ForceHangupMessage msg = parse(data, ForceHangupMessage.class);
        cid = msg.cid;
        // A missing desc key leaves desc null, so code that shows it should allow for that.
        desc = msg.desc;
        extra = msg.extra;
    }

    public String getCid() {
        return cid;
    }

    public String getDesc() {
        return desc;
    }

    public static final Creator<ForceHangupMessage> CREATOR = new Creator<ForceHangupMessage>() {
        @Override
        public ForceHangupMessage createFromParcel(Parcel source) {
            return new ForceHangupMessage(source.createByteArray());
        }

        @Override
        public ForceHangupMessage[] newArray(int size) {
            return new ForceHangupMessage[size];
        }
    };
}
