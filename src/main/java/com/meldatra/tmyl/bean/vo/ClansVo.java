/*
 * A chat tribe with an id, a name and a member count. Only its join flag can change, through
 * setJoin, so a list can update the item in place.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * A chat tribe.
 */
public class ClansVo {
    /**
     * Tribe id.
     */
    private String id;

    /**
     * Whether the user joined it.
     */
    private boolean join;

    private String name;
    private int memberCount;

    public String getId() {
        return id;
    }

    public boolean isJoin() {
        return join;
    }

    /**
     * Changes only the join flag; memberCount stays as it was loaded.
     */
    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getName() {
        return name;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
