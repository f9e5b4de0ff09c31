/*
 * Records the screen or flow from which a payment was started.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where a payment was started from.
 */
public enum PayEntry {
    USER_CENTER,
    SEND_MSG,
    ADMIN_MSG,
    FIRST_PAY,
    INTERCEPTOR,
    NOBLE_LIST;
}
