/*
 * Paged request for people who can be invited, filtered by an InvitationPeopleType and a scene
 * string.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.InvitationPeopleType;

/**
 * 可邀请的人列表 request
 */
public class InvitationPeopleRequest extends PagerRequest {

    /**
     * 类型
     */
    private InvitationPeopleType type;

    /**
     * 邀请场景
     */
    private String scene;

    public void setType(InvitationPeopleType type) {
        this.type = type;
    }

    /**
     * 邀请进派对房间
     */
    public void setInvitationParty() {
        // Each scene setter overwrites the same field with a fixed string, so the last one called
        // decides the scene; if none is called, scene stays null.
        this.scene = "PARTY";
    }

    /**
     * 邀请加入家族
     */
    public void setInvitationFamily() {
        this.scene = "FAMILY";
    }

    /**
     * 邀请赠送道具
     */
    public void setInvitationSendProp() {
        this.scene = "SEND_PROP";
    }
}
