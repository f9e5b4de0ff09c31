package com.meldatra.tmyl.bean.emums;

/**
 * Period of a ranking.
 */
public enum RankType {
    ;
}
