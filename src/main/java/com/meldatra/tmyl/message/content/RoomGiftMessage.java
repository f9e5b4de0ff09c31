/*
 * Describes a gift sent in a room. The sender's details arrive as one ImMsgExt object and the
 * receiver's as flat fields, all filled by the byte-array constructor from the payload. There are
 * only getters, so a decoded instance is read-only. The NONE tag means the IM library neither
 * stores it nor counts it as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.message.extension.ImMsgExt;

import io.rong.imlib.MessageTag;

/**
 * 房间礼物: a gift from senderInfo to the receiver, giftCount times.
 */
@MessageTag(value = "app:RoomGiftMessage", flag = MessageTag.NONE)
public class RoomGiftMessage extends BaseMessageContent {

    /**
     * A nested object decoded as a whole; it is null when the payload omits it.
     */
    private ImMsgExt senderInfo;

    private String receiverId;

    private String receiverName;

    private Gender receiverGender;

    /**
     * Primitive, so a missing key reads as false rather than as unknown.
     */
    private boolean receiverVip;

    private String receiverArea;

    /**
     * Boxed, so an absent age stays null and can be told apart from an age of 0.
     */
    private Integer receiverAge;

    private String giftImgUrl;

    /**
     * Primitive int, so a payload without giftCount yields 0.
     */
    private int giftCount;

    public RoomGiftMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomGiftMessage(byte[] data) {
        // Every field is assigned from the parsed copy; a field added to the class but left out
        // here decodes as its default.
        RoomGiftMessage msg = parse(data, RoomGiftMessage.class);
        senderInfo = msg.senderInfo;
        receiverId = msg.receiverId;
        receiverName = msg.receiverName;
        receiverGender = msg.receiverGender;
        receiverVip = msg.receiverVip;
        receiverArea = msg.receiverArea;
        receiverAge = msg.receiverAge;
        giftImgUrl = msg.giftImgUrl;
        giftCount = msg.giftCount;
        extra = msg.extra;
    }

    public ImMsgExt getSenderInfo() {
        return senderInfo;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Gender getReceiverGender() {
        return receiverGender;
    }

    public boolean isReceiverVip() {
        return receiverVip;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public Integer getReceiverAge() {
        return receiverAge;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * Parcels carry the message as one byte array, which is decoded by the byte-array constructor.
     */
    public static final Creator<RoomGiftMessage> CREATOR = new Creator<RoomGiftMessage>() {
        @Override
        public RoomGiftMessage createFromParcel(Parcel source) {
            return new RoomGiftMessage(source.createByteArray());
        }

        @Override
        public RoomGiftMessage[] newArray(int size) {
            return new RoomGiftMessage[size];
        }
    };
}
