/*
 * Carries which recommend list item finished accosting: a video flag and its position, both fixed
 * at construction.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when accosting a recommended user is done, so the list can update the item.
 */
public class EnbaleAccostEvent {
    /**
     * True when the item is a video item.
     */
    private boolean video;

    /**
     * Position in the recommend list, -1 when unknown.
     */
    private int position;

    /**
     * A receiver must check position against -1 before indexing its list, since -1 means the item
     * is unknown.
     */
    public EnbaleAccostEvent(boolean video, int position) {
        this.video = video;
        this.position = position;
    }

    public boolean isVideo() {
        return video;
    }

    public int getPosition() {
        return position;
    }
}
