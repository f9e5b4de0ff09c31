package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/applyAnchorVerify.
 */
public class ApplyAnchorResponse {
}
