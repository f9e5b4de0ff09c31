/*
 * One flag, read through isVerified; it stays false unless something assigns it.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of CerCenter/v1/checkVer.
 */
public class RealPersonVerResponse {
    /**
     * The user has passed the real-name verification.
     */
    private boolean verified;

    public boolean isVerified() {
        return verified;
    }
}
