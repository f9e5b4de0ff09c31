/*
 * Describes one link inside a JumpMsg: a title, a Tag naming the screen to open, the objId it
 * opens and a PropType. It has no setters, declares no constructor and does not extend
 * BaseMessageContent. Its fields are therefore filled only when Gson decodes the items list of a
 * JumpMsg.
 */
package com.meldatra.tmyl.message.content;

import com.meldatra.tmyl.bean.emums.PropType;

/**
 * One link of a JumpMsg: its title, and the screen its tag opens for objId.
 */
public class JumpItem {

    private String title;

    /**
     * An unknown Tag name decodes as null.
     */
    private Tag tag;

    /**
     * Id of what the tag opens (user, family, moment, prop, room).
     */
    private String objId;

    private PropType propType;

    public String getTitle() {
        return title;
    }

    public Tag getTag() {
        return tag;
    }

    public String getObjId() {
        return objId;
    }

    public PropType getPropType() {
        return propType;
    }

    public enum Tag {
        VIEW_SPACE,
        RECORD_VOICE_SIGNATURE,
        UPLOAD_VIDEO_COVER,
        PRIVATE_CHAT,
        BIND_MOBILE,
        FACE_VERIFY,
        AVATAR_VERIFY,
        OPEN_ROOM,
        DAILY_TASK,
        BUY_COIN,
        INVITE_FRIEND,
        MY_WALLET,
        FAMILY_INDEX,
        FAMILY_CHAT,
        FAMILY_SQUARE,
        VIEW_MOMENT,
        ENABLE_HUNDRED_RES,
        SVIP_V2_PRIVILEGE,
        PROP_BUY,
        PROP_INFO,
        PROP_MALL,
        ROOM_WATCH,
        USE_RED_PACKAGE,
        VERSION_UPDATE
    }
}
