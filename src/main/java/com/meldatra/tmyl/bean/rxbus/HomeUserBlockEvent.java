/*
 * Carries only the list position of the blocked user, fixed at construction. A receiver must treat
 * -1 as no known item.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when a recommended user is blocked, so the list drops the item.
 */
public class HomeUserBlockEvent {
    /**
     * Position in the recommend list, -1 when unknown.
     */
    private int position;

    public HomeUserBlockEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
