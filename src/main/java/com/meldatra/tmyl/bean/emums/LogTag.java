/*
 * Severity levels for a pending log line, from DEBUG up to ERROR.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Level of a pending log line.
 */
public enum LogTag {
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
