/*
 * Carries a popup invite: the invite id, the room id, the room mode and an optional game-role
 * object, all decoded from the payload by the byte-array constructor. Values are read through
 * getters only. The NONE tag keeps the message out of history and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RoomMode;

import io.rong.imlib.MessageTag;

/**
 * 房间邀请弹窗: an invite (id) into room rid of the given mode.
 */
@MessageTag(value = "app:RoomInvitePopupMessage", flag = MessageTag.NONE)
public class RoomInvitePopupMessage extends BaseMessageContent {

    /**
     * Invite id.
     */
    private String id;

    /**
     * Room id.
     */
    private String rid;

    private RoomMode mode;

    /**
     * Decoded from a nested JSON object into GameRole, and null when the payload has no gameRole
     * key.
     */
    private GameRole gameRole;

    public RoomInvitePopupMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomInvitePopupMessage(byte[] data) {
        RoomInvitePopupMessage msg = parse(data, RoomInvitePopupMessage.class);
        id = msg.id;
        rid = msg.rid;
        mode = msg.mode;
        // The GameRole reference is taken over from the parsed copy as is, not rebuilt.
        gameRole = msg.gameRole;
        extra = msg.extra;
    }

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public RoomMode getMode() {
        return mode;
    }

    public GameRole getGameRole() {
        return gameRole;
    }

    /**
     * Holds only the invite text, which is filled from the nested object. It has no setter, so a
     * decoded value cannot be changed.
     */
    public static class GameRole {
        private String inviteDesc;

        public String getInviteDesc() {
            return inviteDesc;
        }
    }

    /**
     * Reads one byte array from the parcel and decodes it with the byte-array constructor.
     */
    public static final Creator<RoomInvitePopupMessage> CREATOR = new Creator<RoomInvitePopupMessage>() {
        @Override
        public RoomInvitePopupMessage createFromParcel(Parcel source) {
            return new RoomInvitePopupMessage(source.createByteArray());
        }

        @Override
        public RoomInvitePopupMessage[] newArray(int size) {
            return new RoomInvitePopupMessage[size];
        }
    };
}
