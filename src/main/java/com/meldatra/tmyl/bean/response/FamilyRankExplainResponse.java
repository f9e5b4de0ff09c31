/*
 * Carries an explanation's title and content, and FamilyMemberRankExplainResponse reuses both
 * fields.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getFamilyRankExplain.
 */
public class FamilyRankExplainResponse {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
