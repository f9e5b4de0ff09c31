/*
 * Identifies each of the eight buttons on the interaction strategy page, from completing the
 * profile info to building a team.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Buttons of the interaction strategy page.
 */
public enum StrategyButtonType {
    COMPLETE_INFO,
    UPLOAD_PHOTO_ALBUM,
    RELEASE_DYNAMIC,
    TURN_ON_CHAT_MATCH,
    SET_GREETING_STATEMENT,
    OPEN_HUNDRED_RESPONSES,
    START_LIVE,
    BUILD_TEAM;
}
