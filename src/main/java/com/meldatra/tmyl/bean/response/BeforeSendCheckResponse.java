/*
 * Result checked before a message goes out; it decides whether a popup comes first and supplies
 * the extra for the message itself.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of msg/v1/beforeSendCheck.
 */
public class BeforeSendCheckResponse {
    /**
     * Kind of popup to show before sending; null for none
     */
    private Integer popCode;

    /**
     * Text of that popup
     */
    private String popContent;

    /**
     * Seconds of the charge countdown
     */
    private int countdown;

    /**
     * Extra to put on the message that is sent
     */
    private String extra;

    /**
     * Boxed Integer, so test it for null before comparing it with an int; unboxing null throws
     * NullPointerException.
     */
    public Integer getPopCode() {
        return popCode;
    }

    public String getPopContent() {
        return popContent;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getExtra() {
        return extra;
    }
}
