/*
 * Two call carriers, as plain constants with no extra data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Who carries a 1-to-1 call: RongCloud (RY) or Agora (SW).
 */
public enum CallChannel {
    RY,
    SW;
}
