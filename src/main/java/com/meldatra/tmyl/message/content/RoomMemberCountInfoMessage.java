/*
 * Reports a change in the room's member count. cmd says which change it is and targetUserId names
 * the user it concerns, both read from the payload by the byte-array constructor. The NONE tag
 * keeps the message out of history and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RoomCmd;

import io.rong.imlib.MessageTag;

/**
 * The member count changed; cmd KICK names the kicked targetUserId.
 */
@MessageTag(value = "app:RoomMemberCountInfoMessage", flag = MessageTag.NONE)
public class RoomMemberCountInfoMessage extends BaseMessageContent {

    /**
     * Null when the payload has no cmd key, so code that switches on it must check for null first.
     */
    private RoomCmd cmd;

    /**
     * Null when the payload omits it; nothing in this class ties its presence to a particular cmd.
     */
    private String targetUserId;

    public RoomMemberCountInfoMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomMemberCountInfoMessage(byte[] data) {
        RoomMemberCountInfoMessage msg = parse(data, RoomMemberCountInfoMessage.class);
        cmd = msg.cmd;
        targetUserId = msg.targetUserId;
        extra = msg.extra;
    }

    public RoomCmd getCmd() {
        return cmd;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * Rebuilds the message from the parcel's one byte array through the byte-array constructor.
     */
    public static final Creator<RoomMemberCountInfoMessage> CREATOR = new Creator<RoomMemberCountInfoMessage>() {
        @Override
        public RoomMemberCountInfoMessage createFromParcel(Parcel source) {
            return new RoomMemberCountInfoMessage(source.createByteArray());
        }

        @Override
        public RoomMemberCountInfoMessage[] newArray(int size) {
            return new RoomMemberCountInfoMessage[size];
        }
    };
}
