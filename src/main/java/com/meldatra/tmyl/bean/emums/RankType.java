/*
 * Time window of a gift rank: one day, one week or one month.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * The period a gift rank covers.
 */
public enum RankType {
    DAY,
    WEEK,
    MONTH;
}
