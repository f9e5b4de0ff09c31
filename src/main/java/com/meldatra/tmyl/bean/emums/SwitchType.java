/*
 * Generic two-state switch value, either OPEN or CLOSE.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * On or off.
 */
public enum SwitchType {
    OPEN,
    CLOSE;
}
