/*
 * Selects the income, expense or whole-room side of a room gift ranking.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Side of a room gift ranking.
 */
public enum RangeType {
    INCOME,
    EXPEND,
    ROOM;
}
