/*
 * Holds a family id, name and condition, all strings read through getters and null when absent.
 */
package com.meldatra.tmyl.bean.response;

public class FamilyRecommend {
    private String familyId;
    private String name;
    private String condition;

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public String getCondition() {
        return condition;
    }
}
