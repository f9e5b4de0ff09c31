package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/getMyRedPackage.
 */
public class RedPackageResponse {
}
