package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/detail.
 */
public class UserDetailResponse {
}
