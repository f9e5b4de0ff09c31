package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Asks the user, in a dialog, to start a call.
 */
@MessageTag(value = "app:CallInvitationPopupMsg", flag = MessageTag.NONE)
public class CallInvitationPopupMsg extends BaseMessageContent {

    public CallInvitationPopupMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public CallInvitationPopupMsg(byte[] data) {
        CallInvitationPopupMsg msg = parse(data, CallInvitationPopupMsg.class);
        extra = msg.extra;
    }

    public static final Creator<CallInvitationPopupMsg> CREATOR = new Creator<CallInvitationPopupMsg>() {
        @Override
        public CallInvitationPopupMsg createFromParcel(Parcel source) {
            return new CallInvitationPopupMsg(source.createByteArray());
        }

        @Override
        public CallInvitationPopupMsg[] newArray(int size) {
            return new CallInvitationPopupMsg[size];
        }
    };
}
