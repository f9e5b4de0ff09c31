package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getFamilyMemberRankExplain: a member rank's explanation, its title and
 * text, as the family rank's explanation carries them.
 */
public class FamilyMemberRankExplainResponse extends FamilyRankExplainResponse {
}
