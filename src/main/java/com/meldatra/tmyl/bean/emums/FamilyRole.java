/*
 * The four family roles, from non-member up to patriarch. Each carries a rank index and a flag
 * telling whether the role is a family job.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * A user's role in a family.
 */
public enum FamilyRole {
    /**
     * Each index here equals the constant's ordinal, 0 to 3. Only ADMIN and PATRIARCH have job set
     * to true.
     */
    NO_MEMBER(0, false),
    MEMBER(1, false),
    ADMIN(2, true),
    PATRIARCH(3, true);

    /**
     * Rank of the role; a higher index sorts first.
     */
    private int index;

    /**
     * Whether the role is a family job rather than plain membership.
     */
    private boolean job;

    FamilyRole(int index, boolean job) {
        this.index = index;
        this.job = job;
    }

    public int getIndex() {
        return index;
    }

    public boolean hasJob() {
        return job;
    }
}
