/*
 * One constant, RANK_DAY, carrying no data.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Period of a family ranking.
 */
public enum FamilyRankType {
    RANK_DAY;
}
