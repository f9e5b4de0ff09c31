/*
 * Carries only the server's message about the family sign-in.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/familySignByUser.
 */
public class FamilySignResponse {
    /**
     * Message of the server
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
