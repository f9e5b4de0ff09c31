package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getRecruitIndex.
 */
public class HostLiveRecruitResponse {
}
