/*
 * Invitation outcomes, each with the integer code the server sends. getValueOf maps a code back to
 * its constant.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * What happened to a date invitation; the server sends it as a number.
 */
public enum InviteHandle {
    INVITE(1),
    ACCETP(2),
    REFUSE(3),
    CANCEL(4);

    /**
     * Code the server uses.
     */
    private int value;

    InviteHandle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The handle whose code is value, or null when none matches.
     */
    public static InviteHandle getValueOf(int value) {
        // This is a linear scan over four constants. A code outside 1 to 4, such as 0 or 5,
        // returns null, so callers must check for null.
        for (InviteHandle handle : values()) {
            if (handle.value == value) {
                return handle;
            }
        }
        return null;
    }
}
