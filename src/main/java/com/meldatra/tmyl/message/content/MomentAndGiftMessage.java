/*
 * Carries a gift sent by fromUid, with its name, image URL and count. When hasMoment is true it
 * also carries details of the moment the gift was sent for. It is stored and counted as unread.
 * The byte[] constructor copies all nine fields and extra from the parsed instance, and CREATOR
 * reaches it with the byte array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A gift sent for a moment, with the moment it was sent for when hasMoment is set.
 */
@MessageTag(value = "app:MomentAndGiftMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MomentAndGiftMessage extends BaseMessageContent {

    /**
     * 送礼者id.
     */
    private String fromUid;

    private String giftName;

    private String giftImgUrl;

    /**
     * A missing key decodes as 0, which nothing here rejects.
     */
    private int giftCount;

    /**
     * Nothing ties this flag to the moment fields: they are decoded either way, so when it is
     * false they may still hold values or be null.
     */
    private boolean hasMoment;

    private String momentId;

    private String momentPicUrl;

    private String momentContent;

    /**
     * A long whose unit this code does not state; it is 0 when the JSON omits it.
     */
    private long momentSendTime;

    public MomentAndGiftMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public MomentAndGiftMessage(byte[] data) {
        MomentAndGiftMessage msg = parse(data, MomentAndGiftMessage.class);
        fromUid = msg.fromUid;
        giftName = msg.giftName;
        giftImgUrl = msg.giftImgUrl;
        giftCount = msg.giftCount;
        hasMoment = msg.hasMoment;
        momentId = msg.momentId;
        momentPicUrl = msg.momentPicUrl;
        momentContent = msg.momentContent;
        momentSendTime = msg.momentSendTime;
        extra = msg.extra;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public boolean isHasMoment() {
        return hasMoment;
    }

    public String getMomentPicUrl() {
        return momentPicUrl;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public long getMomentSendTime() {
        return momentSendTime;
    }

    /**
     * Returns momentId, and is the only way to read that field.
     */
    public String getMonentId() {
        return momentId;
    }

    public static final Creator<MomentAndGiftMessage> CREATOR = new Creator<MomentAndGiftMessage>() {
        @Override
        public MomentAndGiftMessage createFromParcel(Parcel source) {
            return new MomentAndGiftMessage(source.createByteArray());
        }

        @Override
        public MomentAndGiftMessage[] newArray(int size) {
            return new MomentAndGiftMessage[size];
        }
    };
}
