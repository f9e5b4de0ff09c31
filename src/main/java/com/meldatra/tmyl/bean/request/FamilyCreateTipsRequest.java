package com.meldatra.tmyl.bean.request;

/**
 * family/v1/familyCreateTips 的请求体
 */
public class FamilyCreateTipsRequest {
}
