/*
 * A persisted remark name. The caller-built key is the primary key, and remark holds the text
 * shown for the other user.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A remark name the current user gave another user.
 */
@Entity
public class RemarkEntity {
    /**
     * Owner uid and target id, "uid_targetId".
     */
    @Id
    private String key;

    /**
     * The remark name.
     */
    private String remark;

    public RemarkEntity() {
    }

    public RemarkEntity(String key, String remark) {
        this.key = key;
        this.remark = remark;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * May be null. Its column is nullable and is read back as null when empty.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
