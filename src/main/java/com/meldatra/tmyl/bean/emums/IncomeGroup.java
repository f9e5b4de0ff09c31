package com.meldatra.tmyl.bean.emums;

/**
 * Group of an income record.
 */
public enum IncomeGroup {
    ;
}
