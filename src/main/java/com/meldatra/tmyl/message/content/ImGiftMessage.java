/*
 * Carries a private-chat gift, giving its name, image URL and receiverId, and is stored and
 * counted as unread. The byte[] constructor copies these three fields and extra from the parsed
 * instance. CREATOR decodes Parcel input by passing its byte array to that constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 私聊礼物: a gift sent in a private chat, drawn by ImGiftItemProvider and toasted to its receiver.
 */
@MessageTag(value = "app:ImGiftMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImGiftMessage extends BaseMessageContent {

    private String giftName;

    private String giftImgUrl;

    /**
     * 收礼者id.
     */
    private String receiverId;

    public ImGiftMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ImGiftMessage(byte[] data) {
        ImGiftMessage msg = parse(data, ImGiftMessage.class);
        giftName = msg.giftName;
        giftImgUrl = msg.giftImgUrl;
        receiverId = msg.receiverId;
        extra = msg.extra;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public static final Creator<ImGiftMessage> CREATOR = new Creator<ImGiftMessage>() {
        @Override
        public ImGiftMessage createFromParcel(Parcel source) {
            return new ImGiftMessage(source.createByteArray());
        }

        @Override
        public ImGiftMessage[] newArray(int size) {
            return new ImGiftMessage[size];
        }
    };
}
