package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myGifts.
 */
public class MyGiftsResponse {
}
