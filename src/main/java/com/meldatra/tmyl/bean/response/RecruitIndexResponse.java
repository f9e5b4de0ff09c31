package com.meldatra.tmyl.bean.response;

/**
 * Response of recruit/v1/getIndex.
 */
public class RecruitIndexResponse {
}
