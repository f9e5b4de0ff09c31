/*
 * A checked exception that rule checks throw and Validator catches to show its message.
 */
package com.comm.lib.validation.core;

/**
 * A rule that an input does not meet; the message says what to fix.
 */
public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
