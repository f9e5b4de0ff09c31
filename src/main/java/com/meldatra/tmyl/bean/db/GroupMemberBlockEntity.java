/*
 * A persisted record of one blocked group member: who blocked (uid), in which group (gid), whom
 * (gmid) and when. The Long id is null until the row is inserted, and the DAO then writes the
 * generated row id back into it.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A group member that the current user blocked.
 */
@Entity
public class GroupMemberBlockEntity {
    /**
     * Row id, given on insert.
     */
    @Id(autoincrement = true)
    private Long id;

    /**
     * Owner: the user who blocked.
     */
    private String uid;

    /**
     * Group id.
     */
    private String gid;

    /**
     * The blocked member's user id.
     */
    private String gmid;

    /**
     * When the member was blocked, in ms.
     */
    private long blockTime;

    public GroupMemberBlockEntity() {
    }

    /**
     * Argument order matches the table's column order. GroupMemberBlockEntityDao.readEntity passes
     * the five columns in exactly this order.
     */
    public GroupMemberBlockEntity(Long id, String uid, String gid, String gmid, long blockTime) {
        this.id = id;
        this.uid = uid;
        this.gid = gid;
        this.gmid = gmid;
        this.blockTime = blockTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGmid() {
        return gmid;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    /**
     * This field is primitive, so an entity whose time was never set stores 0 and not NULL.
     */
    public long getBlockTime() {
        return blockTime;
    }

    public void setBlockTime(long blockTime) {
        this.blockTime = blockTime;
    }
}
