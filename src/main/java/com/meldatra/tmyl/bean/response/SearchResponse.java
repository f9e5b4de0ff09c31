package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/home/search: a page of users.
 */
public class SearchResponse extends PageResponse<UserInfoBean> {
}
