/*
 * A persisted friend record whose single field, uid, is both its content and its primary key.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A friend of the current user, kept by uid.
 */
@Entity
public class FriendEntity {
    /**
     * The friend's user id.
     */
    @Id
    private String uid;

    public FriendEntity() {
    }

    /**
     * FriendEntityDao.readEntity uses this constructor to build an entity from one cursor row.
     */
    public FriendEntity(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
