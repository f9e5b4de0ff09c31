/*
 * Carries an error code with a message: the server status from the two-argument constructor, or
 * CODE_LOCAL with the cause's message when wrapping another Throwable.
 */
package com.comm.lib.net.callback;

/**
 * A failed request: the server's status and message, or a local error (code -1).
 */
public class ApiException extends RuntimeException {

    public static final int CODE_LOCAL = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable cause) {
        // The message is null when the cause has none.
        super(cause.getMessage(), cause);
        this.code = CODE_LOCAL;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    /**
     * A wrapped timeout would log as code=-1 followed by the cause's message.
     */
    public String getLogInfo() {
        return "code=" + code + ", message=" + getMessage();
    }
}
