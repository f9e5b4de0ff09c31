/*
 * What tapping a tip message opens, one of five destinations.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * What a tip message's click does.
 */
public enum TipClickAction {
    AVATAR_VER,
    FACE_VER,
    HUNDRED_RESPONSES,
    RED_ENVELOPE,
    VIEW_CENTER;
}
