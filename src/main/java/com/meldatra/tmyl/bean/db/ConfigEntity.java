/*
 * greenDAO entity for one named config value, keyed by its name and stored through
 * ConfigEntityDao; the value may be null.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One app config pair as the server sends it (getConfig) and as it is kept locally.
 */
@Entity
public class ConfigEntity {
    /**
     * Config name.
     */
    @Id
    private String key;

    /**
     * Config value, as text.
     */
    private String value;

    public ConfigEntity() {
    }

    /**
     * Used by ConfigEntityDao.readEntity, which passes null for a NULL column.
     */
    public ConfigEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
