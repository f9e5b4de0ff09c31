/*
 * Carries the family's name and notice text, both null when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getFamilyInformation.
 */
public class FamilyInformationResponse {
    private String name;
    private String notice;

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }
}
