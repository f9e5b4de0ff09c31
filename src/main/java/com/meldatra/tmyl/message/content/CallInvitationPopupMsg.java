/*
 * Same four fields and the same JSON as CallInvitationMsg, but under a different tag whose NONE
 * flag leaves it unstored and uncounted.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Asks the user, in a dialog, to start a call: the call invitation (title, content, button, the
 * inviting user) shown as a popup rather than in the chat.
 */
@MessageTag(value = "app:CallInvitationPopupMsg", flag = MessageTag.NONE)
public class CallInvitationPopupMsg extends CallInvitationMsg {

    public CallInvitationPopupMsg() {
    }

    public CallInvitationPopupMsg(byte[] data) {
        // The parent's constructor parses and copies every field; nothing is added here.
        super(data);
    }

    /**
     * Hides the parent's CREATOR so that unparcelling yields this class rather than the parent.
     */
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
