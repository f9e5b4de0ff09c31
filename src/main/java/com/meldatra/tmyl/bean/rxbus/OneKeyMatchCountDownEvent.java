/*
 * Carries one countdown value in seconds, fixed at construction and read through getTime.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Seconds left of the one-key match countdown.
 */
public class OneKeyMatchCountDownEvent {
    /**
     * Seconds left.
     */
    private int time;

    public OneKeyMatchCountDownEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
