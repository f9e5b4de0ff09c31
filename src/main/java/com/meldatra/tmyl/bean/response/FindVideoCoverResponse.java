package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/queryVideoCover.
 */
public class FindVideoCoverResponse {
}
