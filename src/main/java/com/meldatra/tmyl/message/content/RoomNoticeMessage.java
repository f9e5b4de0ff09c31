/*
 * Holds one notice text. It is built either locally through the String constructor or from the
 * encoded payload through the byte-array constructor. The NONE tag means the IM library neither
 * stores it nor counts it as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 房间公告: the room's notice, shown in the room's message list.
 */
@MessageTag(value = "app:RoomNoticeMessage", flag = MessageTag.NONE)
public class RoomNoticeMessage extends BaseMessageContent {

    private String content;

    public RoomNoticeMessage() {
    }

    /**
     * Local construction: only content is set, and extra is left as the base class leaves it.
     */
    public RoomNoticeMessage(String content) {
        this.content = content;
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomNoticeMessage(byte[] data) {
        // Decoding copies content and extra from the parsed copy; a null content is kept as null.
        RoomNoticeMessage msg = parse(data, RoomNoticeMessage.class);
        content = msg.content;
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads one byte array from the parcel and hands it to the byte-array constructor.
     */
    public static final Creator<RoomNoticeMessage> CREATOR = new Creator<RoomNoticeMessage>() {
        @Override
        public RoomNoticeMessage createFromParcel(Parcel source) {
            return new RoomNoticeMessage(source.createByteArray());
        }

        @Override
        public RoomNoticeMessage[] newArray(int size) {
            return new RoomNoticeMessage[size];
        }
    };
}
