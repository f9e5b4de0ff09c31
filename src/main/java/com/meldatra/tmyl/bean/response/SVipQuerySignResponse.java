/*
 * One flag, read through isSigned; it is false unless something assigns it.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of sVip/v1/querySign.
 */
public class SVipQuerySignResponse {
    /**
     * The user has signed the SVIP auto-renewal
     */
    private boolean signed;

    public boolean isSigned() {
        return signed;
    }
}
