/*
 * Room-level commands; KICK is the only one declared.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Room commands.
 */
public enum RoomCmd {
    KICK;
}
