/*
 * Describes the KTV song now playing: who ordered it, its name and code, its play status and its
 * progress, all decoded from the payload. parse2Item turns the message into the play list's item
 * type through a JSON tree built with the app's shared Gson. The two classes are linked only by
 * matching field names.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.PlayStatus;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.comm.helper.GsonHelper;

import io.rong.imlib.MessageTag;

/**
 * KTV: the song now playing.
 */
@MessageTag(value = "app:RoomKtvChangeSongMessage", flag = MessageTag.NONE)
public class RoomKtvChangeSongMessage extends BaseMessageContent {

    /**
     * Who ordered the song.
     */
    private String userId;

    private String name;

    private String songCode;

    private PlayStatus playStatus;

    /**
     * Primitive, so a payload without progress reads as 0.
     */
    private int progress;

    public RoomKtvChangeSongMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomKtvChangeSongMessage(byte[] data) {
        RoomKtvChangeSongMessage msg = parse(data, RoomKtvChangeSongMessage.class);
        userId = msg.userId;
        name = msg.name;
        songCode = msg.songCode;
        playStatus = msg.playStatus;
        progress = msg.progress;
        extra = msg.extra;
    }

    /**
     * The song as the play list holds it: the same fields under the same names.
     */
    public PlayItemVO parse2Item() {
        // Serializes this message into a JSON tree and reads that tree as a PlayItemVO. Keys that
        // PlayItemVO lacks are dropped, and its fields with no matching key keep their defaults.
        // Renaming a field on either side would therefore leave that value unset, with no error.
        Gson gson = GsonHelper.getInstance().getGson();
        return gson.fromJson(gson.toJsonTree(this), PlayItemVO.class);
    }

    /**
     * Restores the message from a parcel's single byte array through the byte-array constructor.
     */
    public static final Creator<RoomKtvChangeSongMessage> CREATOR = new Creator<RoomKtvChangeSongMessage>() {
        @Override
        public RoomKtvChangeSongMessage createFromParcel(Parcel source) {
            return new RoomKtvChangeSongMessage(source.createByteArray());
        }

        @Override
        public RoomKtvChangeSongMessage[] newArray(int size) {
            return new RoomKtvChangeSongMessage[size];
        }
    };
}
