/*
 * Carries the face check outcome and its token, both fixed by the constructor. The token is stored
 * as given, with no check against auth.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Result of the real person (face) check during login.
 */
public class HeadAuthEvent {
    /**
     * True when the check passed.
     */
    private boolean auth;

    /**
     * Token of the check, sent with the verification.
     */
    private String token;

    public HeadAuthEvent(boolean auth, String token) {
        this.auth = auth;
        this.token = token;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getToken() {
        return token;
    }
}
