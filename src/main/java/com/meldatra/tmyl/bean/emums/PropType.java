/*
 * Kinds of prop: a mount, an avatar frame or a chat bubble.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Kinds of prop.
 */
public enum PropType {
    MOUNT,
    AVATAR_FRAME,
    BUBBLE;
}
