/*
 * Three home tabs, as plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Tabs of the home screen.
 */
public enum HomeTab {
    HOME,
    ROOM,
    MSG;
}
