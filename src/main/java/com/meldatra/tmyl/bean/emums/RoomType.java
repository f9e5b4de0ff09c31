/*
 * Top-level split of rooms into video and voice; RoomMode assigns one type to each mode.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Video or voice room.
 */
public enum RoomType {
    VIDEO,
    VOICE;
}
