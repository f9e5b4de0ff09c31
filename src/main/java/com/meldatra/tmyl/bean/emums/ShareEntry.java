/*
 * Where an invite share starts: the invite friend page or my team.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Where an invite share starts.
 */
public enum ShareEntry {
    INVITE_FRIEND,
    MY_TEAM;
}
