/*
 * A user's standing in a room: owner, manager or ordinary audience.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * A user's role in a room.
 */
public enum RoomRole {
    OWNER,
    MANAGER,
    AUDIENCE;
}
