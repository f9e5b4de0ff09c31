package com.meldatra.tmyl.bean.response;

/**
 * Response of gift/v1/giftList.
 */
public class GiftListResponse {
}
