/*
 * greenDAO entity holding one counter row, keyed by a composed string, read and written through
 * ChatTextLengthHintEntityDao.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Daily count of the chat text length hint, one row per sender and day.
 */
@Entity
public class ChatTextLengthHintEntity {
    /**
     * Sender id and local date, "senderId-yyyy-MM-dd".
     */
    @Id
    private String key;

    /**
     * Hints shown that day.
     */
    private int count;

    /**
     * The no-argument constructor lets code build an empty entity and fill it with setters;
     * readEntity uses the two-argument one.
     */
    public ChatTextLengthHintEntity() {
    }

    public ChatTextLengthHintEntity(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
