/*
 * Carries two lists of conversation ids as JSON; the byte[] constructor copies both lists and
 * extra, and the NONE flag keeps the message unstored and uncounted.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import java.util.List;

/**
 * Clears the conversations of includeIds, or else every conversation but excludeIds.
 */
@MessageTag(value = "app:ClearHistoryMessage", flag = MessageTag.NONE)
public class ClearHistoryMessage extends BaseMessageContent {

    /**
     * Null when the JSON has no includeIds, because Gson leaves absent fields at their defaults.
     */
    private List<String> includeIds;

    /**
     * Likewise null when it is absent from the JSON.
     */
    private List<String> excludeIds;

    public ClearHistoryMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ClearHistoryMessage(byte[] data) {
        ClearHistoryMessage msg = parse(data, ClearHistoryMessage.class);
        includeIds = msg.includeIds;
        excludeIds = msg.excludeIds;
        extra = msg.extra;
    }

    /**
     * Returns the field itself, so a caller's changes reach the message.
     */
    public List<String> getIncludeIds() {
        return includeIds;
    }

    public List<String> getExcludeIds() {
        return excludeIds;
    }

    public static final Creator<ClearHistoryMessage> CREATOR = new Creator<ClearHistoryMessage>() {
        @Override
        public ClearHistoryMessage createFromParcel(Parcel source) {
            return new ClearHistoryMessage(source.createByteArray());
        }

        @Override
        public ClearHistoryMessage[] newArray(int size) {
            return new ClearHistoryMessage[size];
        }
    };
}
