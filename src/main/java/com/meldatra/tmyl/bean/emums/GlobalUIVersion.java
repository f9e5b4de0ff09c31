/*
 * Plain UI version constants, declared in ascending order, so ordinal order follows version order.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * UI style of the whole app, given by the server.
 */
public enum GlobalUIVersion {
    /** The base UI (the screens without a version in their name), used until the server names another. */
    V1,
    V4,
    V5,
    V6,
    V7,
    V8,
    V9;
}
