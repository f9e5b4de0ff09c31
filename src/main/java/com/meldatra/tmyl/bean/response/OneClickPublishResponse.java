package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/OneClickPublishing.
 */
public class OneClickPublishResponse {
}
