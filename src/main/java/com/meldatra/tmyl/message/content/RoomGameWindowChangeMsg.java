/*
 * Delivers the room's new game window as one GameWindow object decoded from the payload, along
 * with the inherited extra. The NONE tag keeps it out of stored history and unread counts.
 * Instances can only be read, through the getter.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.response.GameWindow;

import io.rong.imlib.MessageTag;

/**
 * The room's game window changed.
 */
@MessageTag(value = "app:RoomGameWindowChangeMsg", flag = MessageTag.NONE)
public class RoomGameWindowChangeMsg extends BaseMessageContent {

    /**
     * Decoded as a whole nested object, and null when the payload has no gameWindow key, so
     * readers must check it before use.
     */
    private GameWindow gameWindow;

    public RoomGameWindowChangeMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomGameWindowChangeMsg(byte[] data) {
        RoomGameWindowChangeMsg msg = parse(data, RoomGameWindowChangeMsg.class);
        gameWindow = msg.gameWindow;
        extra = msg.extra;
    }

    public GameWindow getGameWindow() {
        return gameWindow;
    }

    /**
     * Reads the message back from a parcel as one byte array and decodes it with the byte-array
     * constructor.
     */
    public static final Creator<RoomGameWindowChangeMsg> CREATOR = new Creator<RoomGameWindowChangeMsg>() {
        @Override
        public RoomGameWindowChangeMsg createFromParcel(Parcel source) {
            return new RoomGameWindowChangeMsg(source.createByteArray());
        }

        @Override
        public RoomGameWindowChangeMsg[] newArray(int size) {
            return new RoomGameWindowChangeMsg[size];
        }
    };
}
