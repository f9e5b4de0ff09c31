package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/visitors.
 */
public class VisitorUserResponse {
}
