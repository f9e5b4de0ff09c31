/*
 * Two-value signal for whether the screen was locked or unlocked during a call.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Screen lock change reported during a call.
 */
public enum LockscreenAction {
    LOCK_SCREEN,
    UNLOCK_SCREEN;
}
