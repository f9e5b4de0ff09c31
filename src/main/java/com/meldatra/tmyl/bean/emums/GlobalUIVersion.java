package com.meldatra.tmyl.bean.emums;

/**
 * UI style of the whole app, given by the server.
 */
public enum GlobalUIVersion {
    V4,
    V5,
    V6,
    V7,
    V8,
    V9;
}
