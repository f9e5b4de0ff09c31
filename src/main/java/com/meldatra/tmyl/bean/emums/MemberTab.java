/*
 * Identifies each tab of the room member list, from in-room users to fans.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Tabs of the room member list.
 */
public enum MemberTab {
    IN_ROOM,
    APPLY_MIC,
    RECOMMEND,
    SINGLE_TEAM,
    FRIEND,
    RECENT,
    FOLLOW,
    FANS;
}
