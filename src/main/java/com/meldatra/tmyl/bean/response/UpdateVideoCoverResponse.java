package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/updateVideoCoverByUser.
 */
public class UpdateVideoCoverResponse {
}
