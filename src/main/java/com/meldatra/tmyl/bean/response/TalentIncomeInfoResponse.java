/*
 * One flag, read through isOpen; false unless assigned.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/talentIncomeInfo.
 */
public class TalentIncomeInfoResponse {
    /**
     * Whether talent income is on.
     */
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }
}
