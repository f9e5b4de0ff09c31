/*
 * Carries one step of a date invitation in roomId: who sent it (from), which step it is
 * (handleType) and an error text. It is neither stored nor counted as unread. Byte decoding and
 * Parcel decoding both end in the byte[] constructor, which copies every field onto this instance.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.message.extension.ImMsgExt;

import io.rong.imlib.MessageTag;

/**
 * 嘉宾约会邀请: an invite, accept, refusal or cancel (handleType, see InviteHandle) of a date in roomId.
 */
@MessageTag(value = "app:GuestInviteDatePopupMessage", flag = MessageTag.NONE)
public class GuestInviteDatePopupMessage extends BaseMessageContent {

    /**
     * Who sent the invite.
     */
    private ImMsgExt from;

    private String roomId;

    /**
     * An int with no range check here; if the JSON lacks the key it stays 0, which cannot be told
     * apart from a sent value of 0.
     */
    private int handleType;

    /**
     * Null unless the JSON carries it.
     */
    private String errMsg;

    public GuestInviteDatePopupMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public GuestInviteDatePopupMessage(byte[] data) {
        GuestInviteDatePopupMessage msg = parse(data, GuestInviteDatePopupMessage.class);
        from = msg.from;
        roomId = msg.roomId;
        handleType = msg.handleType;
        errMsg = msg.errMsg;
        extra = msg.extra;
    }

    public ImMsgExt getFrom() {
        return from;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getHandleType() {
        return handleType;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static final Creator<GuestInviteDatePopupMessage> CREATOR = new Creator<GuestInviteDatePopupMessage>() {
        @Override
        public GuestInviteDatePopupMessage createFromParcel(Parcel source) {
            return new GuestInviteDatePopupMessage(source.createByteArray());
        }

        @Override
        public GuestInviteDatePopupMessage[] newArray(int size) {
            return new GuestInviteDatePopupMessage[size];
        }
    };
}
