package com.meldatra.tmyl.bean.response;

/**
 * Response of activity/v1/new_year/info.
 */
public class NewYearInfoResponse {
}
