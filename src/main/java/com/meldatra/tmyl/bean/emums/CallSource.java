/*
 * Three starting points of a call, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where a 1-to-1 call was started from.
 */
public enum CallSource {
    CHAT,
    CLICK_ABLE_MSG,
    MATCH;
}
