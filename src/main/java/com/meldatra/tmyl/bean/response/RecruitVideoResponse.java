package com.meldatra.tmyl.bean.response;

/**
 * Response of recruit/v1/getVideos.
 */
public class RecruitVideoResponse {
}
