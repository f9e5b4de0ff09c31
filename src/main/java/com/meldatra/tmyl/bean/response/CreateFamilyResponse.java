/*
 * Returns the id of the created family as a string.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/createFamily.
 */
public class CreateFamilyResponse {
    private String familyId;

    public String getFamilyId() {
        return familyId;
    }
}
