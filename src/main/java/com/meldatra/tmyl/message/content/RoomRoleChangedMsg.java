/*
 * Announces that one user's room role changed, carrying the user id and the new RoomRole decoded
 * from the payload. Its user key is userId, whereas RoomMgrMessage uses targetUserId, so the two
 * cannot be parsed from each other's JSON.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RoomRole;

import io.rong.imlib.MessageTag;

/**
 * The role of userId changed.
 */
@MessageTag(value = "app:RoomRoleChangedMsg", flag = MessageTag.NONE)
public class RoomRoleChangedMsg extends BaseMessageContent {

    private String userId;

    /**
     * Null when the payload lacks the role key; callers must check it before comparing.
     */
    private RoomRole role;

    public RoomRoleChangedMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomRoleChangedMsg(byte[] data) {
        RoomRoleChangedMsg msg = parse(data, RoomRoleChangedMsg.class);
        userId = msg.userId;
        role = msg.role;
        extra = msg.extra;
    }

    public String getUserId() {
        return userId;
    }

    public RoomRole getRole() {
        return role;
    }

    /**
     * createFromParcel decodes the single byte array stored in the parcel with the byte-array
     * constructor.
     */
    public static final Creator<RoomRoleChangedMsg> CREATOR = new Creator<RoomRoleChangedMsg>() {
        @Override
        public RoomRoleChangedMsg createFromParcel(Parcel source) {
            return new RoomRoleChangedMsg(source.createByteArray());
        }

        @Override
        public RoomRoleChangedMsg[] newArray(int size) {
            return new RoomRoleChangedMsg[size];
        }
    };
}
