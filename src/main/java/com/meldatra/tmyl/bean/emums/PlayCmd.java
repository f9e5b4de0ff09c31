/*
 * Four playback steps: begin, pause, recover after a pause, and end.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * KTV playback commands synced to the room.
 */
public enum PlayCmd {
    BEGIN,
    PAUSE,
    RECOVER,
    END;
}
