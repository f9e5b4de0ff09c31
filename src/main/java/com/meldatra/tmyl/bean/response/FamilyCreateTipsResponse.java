package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/familyCreateTips.
 */
public class FamilyCreateTipsResponse {
}
