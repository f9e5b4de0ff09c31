package com.meldatra.tmyl.bean.emums;

/**
 * Explanation entries of a member ranking.
 */
public enum MemberRankExplain {
    ;
}
