/*
 * Lists of the team page, each paired with the integer code the server uses; TEAM_MEMBER maps to
 * 1.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Lists of the team page.
 */
public enum TeamSubType {
    TEAM_MEMBER(1);

    /**
     * Code the server uses.
     */
    private int value;

    TeamSubType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
