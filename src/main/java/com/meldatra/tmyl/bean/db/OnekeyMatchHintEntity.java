/*
 * A persisted daily counter with a caller-built text key and an int count. An increment is a read,
 * a change of count, and a write back under the same key.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Daily count of the one-key match hint, one row per sender and day.
 */
@Entity
public class OnekeyMatchHintEntity {
    /**
     * Sender id and local date, "senderId-yyyy-MM-dd".
     */
    @Id
    private String key;

    /**
     * Hints shown that day.
     */
    private int count;

    public OnekeyMatchHintEntity() {
    }

    public OnekeyMatchHintEntity(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Primitive, so a newly built entity starts at 0 until it is set.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
