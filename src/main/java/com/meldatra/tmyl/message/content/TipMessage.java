/*
 * Carries a chat notice with text or HTML, an icon, colours and a tap action, and it is stored in
 * history and counted as unread. The byte-array constructor decodes JSON and copies all seven
 * fields and extra. The parcel creator passes its byte array to that constructor. action names
 * what a tap does and objId names what it acts on, so the two travel together.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.TipClickAction;

import io.rong.imlib.MessageTag;

/**
 * A centred notice in the chat: an icon, HTML or plain text, colours, and a tap action on objId.
 */
@MessageTag(value = "app:TipMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TipMessage extends BaseMessageContent {

    private String text;

    private String html;

    private String icon;

    /**
     * Colours are kept as the strings sent; nothing here parses or validates them.
     */
    private String bgColor;

    private String borderColor;

    /**
     * Gson leaves this null when the action is absent or its name is unknown to TipClickAction, so
     * callers must handle a notice with no action.
     */
    private TipClickAction action;

    /**
     * Id the action works on (red envelope id, user id).
     */
    private String objId;

    public TipMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public TipMessage(byte[] data) {
        TipMessage msg = parse(data, TipMessage.class);
        text = msg.text;
        html = msg.html;
        icon = msg.icon;
        bgColor = msg.bgColor;
        borderColor = msg.borderColor;
        action = msg.action;
        objId = msg.objId;
        extra = msg.extra;
    }

    public String getText() {
        return text;
    }

    public String getHtml() {
        return html;
    }

    public String getIcon() {
        return icon;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public TipClickAction getAction() {
        return action;
    }

    public String getObjId() {
        return objId;
    }

    public static final Creator<TipMessage> CREATOR = new Creator<TipMessage>() {
        @Override
        public TipMessage createFromParcel(Parcel source) {
            return new TipMessage(source.createByteArray());
        }

        @Override
        public TipMessage[] newArray(int size) {
            return new TipMessage[size];
        }
    };
}
