/*
 * The constructor fixes the text and the countdown seconds, and there are no setters. Serializable
 * lets the tip go through Java serialization on its own.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * Charge tip shown before a call or a message that costs coins.
 */
public class CallChargeTip implements Serializable {
    /**
     * Text of the tip
     */
    private String content;

    /**
     * Seconds the tip counts down
     */
    private int countdown;

    public CallChargeTip(String content, int countdown) {
        this.content = content;
        this.countdown = countdown;
    }

    public String getContent() {
        return content;
    }
}
