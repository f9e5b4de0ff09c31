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

    public String getId() {
        return id;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }
}
