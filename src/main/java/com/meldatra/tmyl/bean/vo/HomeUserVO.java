/*
 * A recommended user extending RecommendVO: id, nickname, the room they are in with its RoomMode,
 * and whether they can be accosted. enableAccost is the only field with a setter, so an item can
 * be switched after an accost without reloading the list.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * A recommended user.
 */
public class HomeUserVO extends RecommendVO {
    /**
     * User id.
     */
    private String id;

    /**
     * Nickname.
     */
    private String nickname;

    /**
     * Room the user is in, empty when none.
     */
    private String roomId;

    /**
     * Mode of that room.
     */
    private RoomMode roomMode;

    /**
     * Whether the user can be accosted now.
     */
    private boolean enableAccost;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Test for empty as well as null before treating the user as being in a room; roomMode matters
     * only when this is non-empty.
     */
    public String getRoomId() {
        return roomId;
    }

    public RoomMode getRoomMode() {
        return roomMode;
    }

    public boolean isEnableAccost() {
        return enableAccost;
    }

    /**
     * Changes only this item; the other fields stay as loaded.
     */
    public void setEnableAccost(boolean enableAccost) {
        this.enableAccost = enableAccost;
    }
}
