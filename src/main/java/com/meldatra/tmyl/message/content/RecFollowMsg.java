/*
 * Carries a title and a content text for a follow recommendation, stored and counted as unread.
 * The byte[] constructor copies both fields and extra from the parsed instance. CREATOR decodes a
 * Parcel by passing its byte array to that constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 推荐关注: a card recommending to follow the sender.
 */
@MessageTag(value = "app:RecFollowMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RecFollowMsg extends BaseMessageContent {

    private String title;

    private String content;

    public RecFollowMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RecFollowMsg(byte[] data) {
        RecFollowMsg msg = parse(data, RecFollowMsg.class);
        title = msg.title;
        content = msg.content;
        extra = msg.extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * createFromParcel reads exactly one byte array, so whatever writes this object to a Parcel
     * must write its encoded form the same way.
     */
    public static final Creator<RecFollowMsg> CREATOR = new Creator<RecFollowMsg>() {
        @Override
        public RecFollowMsg createFromParcel(Parcel source) {
            return new RecFollowMsg(source.createByteArray());
        }

        @Override
        public RecFollowMsg[] newArray(int size) {
            return new RecFollowMsg[size];
        }
    };
}
