package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getTaskIndex.
 */
public class HostLevelTaskResponse {
}
