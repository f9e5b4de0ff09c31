/*
 * Picks which of two family chat member rankings an explanation covers.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Explanation entries of a member ranking: which rank of a family group chat is explained.
 */
public enum MemberRankExplain {
    OFFER_UP,
    INTIMACY;
}
