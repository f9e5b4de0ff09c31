/*
 * Carries a gift's name and image URL for a group chat, stored and counted as unread. The byte[]
 * constructor is the single decoding route: it copies both fields and extra from the parsed
 * instance. CREATOR reaches it with the byte array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 群礼物: a gift sent in a group chat.
 */
@MessageTag(value = "app:GroupGiftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GroupGiftMsg extends BaseMessageContent {

    private String giftName;

    private String giftImgUrl;

    public GroupGiftMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public GroupGiftMsg(byte[] data) {
        GroupGiftMsg msg = parse(data, GroupGiftMsg.class);
        giftName = msg.giftName;
        giftImgUrl = msg.giftImgUrl;
        // extra must be copied too; without this line any inherited data decoded by parse would be
        // lost.
        extra = msg.extra;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public static final Creator<GroupGiftMsg> CREATOR = new Creator<GroupGiftMsg>() {
        @Override
        public GroupGiftMsg createFromParcel(Parcel source) {
            return new GroupGiftMsg(source.createByteArray());
        }

        @Override
        public GroupGiftMsg[] newArray(int size) {
            return new GroupGiftMsg[size];
        }
    };
}
