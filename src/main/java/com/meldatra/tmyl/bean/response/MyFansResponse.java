package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myFans: a page of users.
 */
public class MyFansResponse extends PageResponse<UserInfoBean> {
}
