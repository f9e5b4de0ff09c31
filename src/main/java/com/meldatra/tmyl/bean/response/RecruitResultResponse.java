package com.meldatra.tmyl.bean.response;

/**
 * Response of recruit/v1/getResult.
 */
public class RecruitResultResponse {
}
