/*
 * Carries one unread message total, fixed at construction and read through getCount.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Total of unread messages.
 */
public class UnreadMsgEvent {
    /**
     * Unread messages.
     */
    private int count;

    public UnreadMsgEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
