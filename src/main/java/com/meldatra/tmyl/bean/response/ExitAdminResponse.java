/*
 * Carries only the server's message string about leaving the admin role.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/exitAdmin.
 */
public class ExitAdminResponse {
    /**
     * Message of the server
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
