/*
 * Asks for the room to be reloaded in a given mode, either for one target or for everyone. Both
 * values come from the payload through the byte-array constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

/**
 * Reload the room (for targetId, or everyone when null) in mode.
 */
@MessageTag(value = "app:RoomReloadMessage", flag = MessageTag.NONE)
public class RoomReloadMessage extends BaseMessageContent {

    /**
     * Stays null when the payload omits it, and null is the everyone case, so it must not be
     * replaced with an empty string when copied.
     */
    private String targetId;

    /**
     * Null when the payload lacks a mode key.
     */
    private RoomMode mode;

    public RoomReloadMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomReloadMessage(byte[] data) {
        RoomReloadMessage msg = parse(data, RoomReloadMessage.class);
        targetId = msg.targetId;
        mode = msg.mode;
        extra = msg.extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public RoomMode getMode() {
        return mode;
    }

    /**
     * Restores the message from the parcel's one byte array through the byte-array constructor.
     */
    public static final Creator<RoomReloadMessage> CREATOR = new Creator<RoomReloadMessage>() {
        @Override
        public RoomReloadMessage createFromParcel(Parcel source) {
            return new RoomReloadMessage(source.createByteArray());
        }

        @Override
        public RoomReloadMessage[] newArray(int size) {
            return new RoomReloadMessage[size];
        }
    };
}
