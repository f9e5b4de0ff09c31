package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/rechargeUserList.
 */
public class RechargeResponse {
}
