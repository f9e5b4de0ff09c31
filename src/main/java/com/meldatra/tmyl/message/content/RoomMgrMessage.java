/*
 * Announces a manager change for one user in the room. It carries the target user's id and the
 * RoomRole they now hold, decoded from the payload. Both values are read through getters only.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RoomRole;

import io.rong.imlib.MessageTag;

/**
 * targetUserId was made a manager or set back to audience.
 */
@MessageTag(value = "app:RoomMgrMessage", flag = MessageTag.NONE)
public class RoomMgrMessage extends BaseMessageContent {

    private String targetUserId;

    /**
     * The role after the change; it is null if the payload lacks the role key.
     */
    private RoomRole role;

    public RoomMgrMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomMgrMessage(byte[] data) {
        // The parsed copy supplies both fields and extra; a field left out of this copy would be
        // lost.
        RoomMgrMessage msg = parse(data, RoomMgrMessage.class);
        targetUserId = msg.targetUserId;
        role = msg.role;
        extra = msg.extra;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public RoomRole getRole() {
        return role;
    }

    /**
     * Reads the encoded message from the parcel as a single byte array and decodes it with the
     * byte-array constructor.
     */
    public static final Creator<RoomMgrMessage> CREATOR = new Creator<RoomMgrMessage>() {
        @Override
        public RoomMgrMessage createFromParcel(Parcel source) {
            return new RoomMgrMessage(source.createByteArray());
        }

        @Override
        public RoomMgrMessage[] newArray(int size) {
            return new RoomMgrMessage[size];
        }
    };
}
