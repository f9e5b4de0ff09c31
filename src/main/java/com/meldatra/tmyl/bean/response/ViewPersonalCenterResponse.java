package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/viewPersonalCenter.
 */
public class ViewPersonalCenterResponse {
}
