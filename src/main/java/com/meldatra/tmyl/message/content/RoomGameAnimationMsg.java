/*
 * Carries a room game event with no fields beyond the inherited extra. Its NONE tag keeps it out
 * of stored history and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A game animation in the room.
 */
@MessageTag(value = "app:RoomGameAnimationMsg", flag = MessageTag.NONE)
public class RoomGameAnimationMsg extends BaseMessageContent {

    public RoomGameAnimationMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomGameAnimationMsg(byte[] data) {
        // Only extra is copied; a field added to this class would need its own copy line here.
        RoomGameAnimationMsg msg = parse(data, RoomGameAnimationMsg.class);
        extra = msg.extra;
    }

    /**
     * createFromParcel expects the whole message as one byte array and decodes it with the
     * byte-array constructor.
     */
    public static final Creator<RoomGameAnimationMsg> CREATOR = new Creator<RoomGameAnimationMsg>() {
        @Override
        public RoomGameAnimationMsg createFromParcel(Parcel source) {
            return new RoomGameAnimationMsg(source.createByteArray());
        }

        @Override
        public RoomGameAnimationMsg[] newArray(int size) {
            return new RoomGameAnimationMsg[size];
        }
    };
}
