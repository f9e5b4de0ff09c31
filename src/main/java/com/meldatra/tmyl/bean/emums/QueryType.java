/*
 * Selects which list the invite data page loads: income, members or award rank.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Lists of the invite data page.
 */
public enum QueryType {
    INCOME_DETAIL,
    INVITE_MEMBER,
    AWARD_RANK;
}
