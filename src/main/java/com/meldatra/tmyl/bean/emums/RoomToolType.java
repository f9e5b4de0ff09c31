/*
 * Identifies each tile in the room toolkit, from invite to management.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Tiles of the room toolkit.
 */
public enum RoomToolType {
    INVITE,
    TRANS_ROOM,
    BEAUTY,
    WISH_LIST,
    MUSIC,
    MANAGEMENT;
}
