/*
 * Read-only keep-alive interval; the value arrives by deserialization, since the class has no
 * setter.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * How often the room keep-alive is sent.
 */
public class HeartBeatConfig implements Serializable {
    /**
     * Seconds between two keep-alives.
     */
    private long interval;

    public long getInterval() {
        return interval;
    }
}
