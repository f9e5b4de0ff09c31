/*
 * Identifies which of four screens asked the user for a real person check.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where a real person check is asked for.
 */
public enum RealPersonCheckScene {
    APPROVE_CENTER,
    CHAT,
    HOME_LIMIT,
    TASK_CENTER;
}
