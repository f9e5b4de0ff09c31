/*
 * Result of asking to join the family admins, carrying only the server's message.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/joinAdmin.
 */
public class JoinAdminResponse {
    /**
     * Message of the server
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
