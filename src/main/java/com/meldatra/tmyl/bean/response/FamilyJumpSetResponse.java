/*
 * Holds one flag saying whether the family needs an application, and it reads false when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/familyJumpSetByFamily.
 */
public class FamilyJumpSetResponse {
    private boolean needApply;

    public boolean isNeedApply() {
        return needApply;
    }
}
