package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/datingList.
 */
public class DatingListResponse {
}
