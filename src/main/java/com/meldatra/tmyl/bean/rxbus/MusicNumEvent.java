/*
 * Carries whether a song was added or removed. Unlike the other events, its flag can be changed
 * after construction through setAdd.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when the number of ordered songs changes.
 */
public class MusicNumEvent {
    /**
     * True when a song was added, false when one was removed.
     */
    private boolean add;

    public MusicNumEvent(boolean add) {
        this.add = add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
