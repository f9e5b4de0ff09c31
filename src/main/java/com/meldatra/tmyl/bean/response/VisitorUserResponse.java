package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/visitors: a page of users.
 */
public class VisitorUserResponse extends PageResponse<UserInfoBean> {
}
