/*
 * Names the message and privacy switches; the gift wall display is the only one.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Message and privacy switches.
 */
public enum MsgSwitchType {
    SHOW_GIFT_WALL;
}
