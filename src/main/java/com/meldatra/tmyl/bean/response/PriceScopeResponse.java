package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/voicePriceScope, userCenter/v1/videoPriceScope.
 */
public class PriceScopeResponse {
}
