package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/blackList.
 */
public class BlackListResponse {
}
