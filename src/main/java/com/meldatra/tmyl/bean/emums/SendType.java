/*
 * Gift target: a whole group, a live room, or a single user.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Whom a gift is sent to.
 */
public enum SendType {
    SEND_GROUP,
    SEND_LIVE,
    SEND_ONLY_USER;
}
