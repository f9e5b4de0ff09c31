/*
 * Reports a partial update of the room's settings, decoded from the payload by the byte-array
 * constructor. Every field is a reference or boxed type, so a key the payload omits decodes as
 * null. That null is what separates an unchanged value from a real one. Readers get the values
 * through getters only.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.StreamConfig;

import io.rong.imlib.MessageTag;

/**
 * The room's details that changed; a null field did not change.
 */
@MessageTag(value = "app:RoomInfoChangedMessage", flag = MessageTag.NONE)
public class RoomInfoChangedMessage extends BaseMessageContent {

    /**
     * A missing or absent mode stays null, so callers must check it before switching on it.
     */
    private RoomMode mode;

    private String notice;

    private String roomNotice;

    private StreamConfig streamConfig;

    /**
     * Integer rather than int: with int, an absent price would read as 0 and could not be told
     * apart from a real price of 0.
     */
    private Integer joinMikePrice;

    public RoomInfoChangedMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomInfoChangedMessage(byte[] data) {
        // All fields are copied from the parsed copy, and nulls are kept as they are, because a
        // null carries meaning in this message.
        RoomInfoChangedMessage msg = parse(data, RoomInfoChangedMessage.class);
        mode = msg.mode;
        notice = msg.notice;
        roomNotice = msg.roomNotice;
        streamConfig = msg.streamConfig;
        joinMikePrice = msg.joinMikePrice;
        extra = msg.extra;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public Integer getJoinMikePrice() {
        return joinMikePrice;
    }

    /**
     * Rebuilds the message from the one byte array written into the parcel, using the byte-array
     * constructor.
     */
    public static final Creator<RoomInfoChangedMessage> CREATOR = new Creator<RoomInfoChangedMessage>() {
        @Override
        public RoomInfoChangedMessage createFromParcel(Parcel source) {
            return new RoomInfoChangedMessage(source.createByteArray());
        }

        @Override
        public RoomInfoChangedMessage[] newArray(int size) {
            return new RoomInfoChangedMessage[size];
        }
    };
}
