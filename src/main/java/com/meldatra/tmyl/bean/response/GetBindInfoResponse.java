package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/getBindInfo.
 */
public class GetBindInfoResponse {
}
