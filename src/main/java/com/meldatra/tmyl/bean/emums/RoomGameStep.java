/*
 * Three steps of a room game: preparing, self introduction, and the CHOOSE_ADORE step.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Steps of a room game.
 */
public enum RoomGameStep {
    PREPARING,
    SELF_INTRO,
    CHOOSE_ADORE;
}
