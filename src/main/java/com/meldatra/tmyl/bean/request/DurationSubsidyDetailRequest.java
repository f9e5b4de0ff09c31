/*
 * Asks for the duration subsidy details of one month. The month string is given by a setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * durationSubsidyTask/v1/findDurationSubsidyDetails 的请求体
 */
public class DurationSubsidyDetailRequest {
    /**
     * One of the months of durationSubsidyTask/v1/months
     */
    private String month;

    public void setMonth(String month) {
        this.month = month;
    }
}
