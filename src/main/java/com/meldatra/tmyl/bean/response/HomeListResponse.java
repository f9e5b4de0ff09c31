package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v2/home/list.
 */
public class HomeListResponse {
}
