/*
 * Defines a tappable message content made of a text, an Action and a targetId, which the IM
 * library stores on the device and counts as unread. The byte[] constructor rebuilds an instance
 * from its encoded JSON. CREATOR rebuilds one from a Parcel by handing the parcel's byte array to
 * that same constructor, so both paths share one decoding.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A text the user can tap: the action says what the tap opens for targetId.
 */
@MessageTag(value = "app:ClickableMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ClickableMsg extends BaseMessageContent {

    private String text;

    /**
     * Gson maps this by constant name, so a name missing from Action decodes as null and readers
     * must allow for a null action.
     */
    private Action action;

    private String targetId;

    public ClickableMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ClickableMsg(byte[] data) {
        ClickableMsg msg = parse(data, ClickableMsg.class);
        text = msg.text;
        action = msg.action;
        targetId = msg.targetId;
        extra = msg.extra;
    }

    public String getText() {
        return text;
    }

    public Action getAction() {
        return action;
    }

    public String getTargetId() {
        return targetId;
    }

    public enum Action {
        USER_PAGE,
        CHAT,
        MAKE_CALL,
        BIND_PHONE_NUM,
        EDIT_PROFILE
    }

    public static final Creator<ClickableMsg> CREATOR = new Creator<ClickableMsg>() {
        @Override
        public ClickableMsg createFromParcel(Parcel source) {
            return new ClickableMsg(source.createByteArray());
        }

        @Override
        public ClickableMsg[] newArray(int size) {
            return new ClickableMsg[size];
        }
    };
}
