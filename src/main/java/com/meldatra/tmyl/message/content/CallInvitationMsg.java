/*
 * Holds the card text (title, content, button) and the inviting user's id, and its flags store the
 * message and count it as unread. CallInvitationPopupMsg extends this class and reuses its
 * parsing.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 通话邀请: a card asking the receiver to call fromUserId.
 */
@MessageTag(value = "app:CallInvitationMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallInvitationMsg extends BaseMessageContent {

    private String title;

    private String content;

    private String button;

    private String fromUserId;

    /**
     * Gson uses this constructor when parse creates the temporary instance.
     */
    public CallInvitationMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public CallInvitationMsg(byte[] data) {
        // Parses as CallInvitationMsg even when called from the popup subclass, which shares these
        // fields.
        CallInvitationMsg msg = parse(data, CallInvitationMsg.class);
        title = msg.title;
        content = msg.content;
        button = msg.button;
        fromUserId = msg.fromUserId;
        extra = msg.extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    /**
     * Subclasses need their own CREATOR, because Android reads the field from the concrete class.
     */
    public static final Creator<CallInvitationMsg> CREATOR = new Creator<CallInvitationMsg>() {
        @Override
        public CallInvitationMsg createFromParcel(Parcel source) {
            return new CallInvitationMsg(source.createByteArray());
        }

        @Override
        public CallInvitationMsg[] newArray(int size) {
            return new CallInvitationMsg[size];
        }
    };
}
