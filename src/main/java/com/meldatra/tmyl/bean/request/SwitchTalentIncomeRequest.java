/*
 * Carries one boolean, fixed in the constructor; true asks to turn talent income on.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Turns talent income on or off.
 */
public class SwitchTalentIncomeRequest {
    /**
     * Whether it is on.
     */
    private boolean isOpen;

    public SwitchTalentIncomeRequest(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
