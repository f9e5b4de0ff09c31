package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myFollow: a page of users.
 */
public class MyFollowResponse extends PageResponse<UserInfoBean> {
}
