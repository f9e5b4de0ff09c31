/*
 * Voice or video call, as two plain constants with no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Media of a 1-to-1 call.
 */
public enum CallType {
    VOICE_CALL,
    VIDEO_CALL;
}
