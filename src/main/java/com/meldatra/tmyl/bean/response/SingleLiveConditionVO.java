/*
 * Holds whether the host qualifies to go live alone and the condition text, read only through
 * getters; qualified reads false unless assigned.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/singleLiveCondition.
 */
public class SingleLiveConditionVO {
    /**
     * Whether the host meets the condition to go live alone
     */
    private boolean qualified;
    /**
     * What the condition is
     */
    private String condition;

    public boolean isQualified() {
        return qualified;
    }

    public String getCondition() {
        return condition;
    }
}
