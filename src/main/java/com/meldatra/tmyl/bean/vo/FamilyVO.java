/*
 * A family as lists show it: id, name, notice, member count and a rank value. value is a String,
 * so a rank figure is shown as given, not computed. memberCount is an int that reads 0 when unset.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * A family as the family square, the family search and the family rank list it.
 */
public class FamilyVO {
    private String familyId;
    private String name;
    private String notice;
    private int memberCount;
    /**
     * The family's value in a rank list
     */
    private String value;

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getValue() {
        return value;
    }
}
