/*
 * Carries an HTML notice for the chat. Unlike the command-like messages beside it, its tag flags
 * store it in history and count it as unread. The byte-array constructor decodes JSON and copies
 * html and extra, and the parcel creator uses that constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A centred notice in the chat given as HTML.
 */
@MessageTag(value = "app:TipHtmlMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TipHtmlMessage extends BaseMessageContent {

    private String html;

    public TipHtmlMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public TipHtmlMessage(byte[] data) {
        TipHtmlMessage msg = parse(data, TipHtmlMessage.class);
        html = msg.html;
        extra = msg.extra;
    }

    /**
     * Returns the raw markup unchanged; nothing here parses or sanitises it.
     */
    public String getHtml() {
        return html;
    }

    public static final Creator<TipHtmlMessage> CREATOR = new Creator<TipHtmlMessage>() {
        @Override
        public TipHtmlMessage createFromParcel(Parcel source) {
            return new TipHtmlMessage(source.createByteArray());
        }

        @Override
        public TipHtmlMessage[] newArray(int size) {
            return new TipHtmlMessage[size];
        }
    };
}
