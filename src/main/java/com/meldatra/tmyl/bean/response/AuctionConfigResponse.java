package com.meldatra.tmyl.bean.response;

/**
 * Response of roomGame/v1/auction/config.
 */
public class AuctionConfigResponse {
}
