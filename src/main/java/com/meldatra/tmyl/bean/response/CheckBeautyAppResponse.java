package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/checkBeautyAppByPkgName.
 */
public class CheckBeautyAppResponse {
}
