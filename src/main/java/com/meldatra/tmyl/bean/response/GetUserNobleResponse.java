/*
 * Gives the user's noble rank as a NobleTypeEnum, null when there is none, and whether the rank is
 * hidden from others.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.NobleTypeEnum;

/**
 * Response of noble/v1/userNoble/get.
 */
public class GetUserNobleResponse {
    /**
     * The user's noble rank; null when none
     */
    private NobleTypeEnum noble;

    /**
     * The rank is hidden from others
     */
    private boolean hidden;

    public NobleTypeEnum getNoble() {
        return noble;
    }

    public boolean isHidden() {
        return hidden;
    }
}
